package atg.servlet;

import java.util.Locale;

/**
 * Stand-in for the platform's servlet utilities: the current user's locale. With no request
 * here, the user's locale is the JVM's default locale.
 */
public class ServletUtil {
	/**
	 * Return the current user's locale: the JVM's default locale.
	 */
	public static Locale getUserLocale() {
		return Locale.getDefault();
	}
}
