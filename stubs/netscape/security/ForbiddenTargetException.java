package netscape.security;

/**
 Stand-in for Navigator's exception for a privilege that the user refused.
*/
public class ForbiddenTargetException extends RuntimeException {
}
