/// most of these classes are used to pass info back and forth ...
class Status {
	/**
	 * Written by the search code and read by the applet's status thread with no locking.
	 */
	String status;
	Status() {
		status = "";
	}
}
