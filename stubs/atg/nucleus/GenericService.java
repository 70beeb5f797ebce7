package atg.nucleus;

/**
 * Stand-in for the platform container's GenericService, the base class of the components that
 * the container creates and configures. It gives only the logging that the components call, and
 * writes it to standard error.
 */
public class GenericService {
	/**
	 * Return true if error messages are logged; true, as the container's default.
	 */
	public boolean isLoggingError() {
		return true;
	}

	/**
	 * Return true if debug messages are logged; false, as the container's default.
	 */
	public boolean isLoggingDebug() {
		return false;
	}

	/**
	 * Log an error message.
	 * 
	 * @param pMessage the message
	 */
	public void logError(String pMessage) {
		logError(pMessage, null);
	}

	/**
	 * Log an error message and the exception that caused it.
	 * 
	 * @param pMessage the message
	 * @param pThrowable the cause, or null
	 */
	public void logError(String pMessage, Throwable pThrowable) {
		log("error", pMessage, pThrowable);
	}

	/**
	 * Log a debug message.
	 * 
	 * @param pMessage the message
	 */
	public void logDebug(String pMessage) {
		logDebug(pMessage, null);
	}

	/**
	 * Log a debug message and the exception that goes with it.
	 * 
	 * @param pMessage the message
	 * @param pThrowable the exception, or null
	 */
	public void logDebug(String pMessage, Throwable pThrowable) {
		log("debug", pMessage, pThrowable);
	}

	/**
	 * Write one log line to standard error.
	 * 
	 * @param pLevel the level's name
	 * @param pMessage the message
	 * @param pThrowable the exception, or null
	 */
	private void log(String pLevel, String pMessage, Throwable pThrowable) {
		System.err.println(pLevel + " " + getClass().getName() + ": " + pMessage
				+ (pThrowable == null ? "" : " (" + pThrowable + ")"));
	}
}
