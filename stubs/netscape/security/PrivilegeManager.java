package netscape.security;

/**
 Stand-in for Navigator's privilege manager, with the one member that
  Search calls. The stand-in host has no privilege prompt, so every
  privilege is granted by returning.
*/
public class PrivilegeManager {
	/**
	 * This always returns, where Navigator could prompt the user and throw
	 * ForbiddenTargetException.
	 */
	public static void enablePrivilege(String target) {
	}
}
