package atg.core.i18n;

import java.util.Locale;

/**
 * Stand-in for the platform's locale utilities. It hands locale names on to commons-lang3.
 */
public class LocaleUtils {
	/**
	 * Return the locale of a name such as "en" or "en_US".
	 * 
	 * @param pLocaleName the locale name
	 * @return the locale
	 * @throws IllegalArgumentException if the name is malformed
	 */
	public static Locale constructLocale(String pLocaleName) {
		return org.apache.commons.lang3.LocaleUtils.toLocale(pLocaleName);
	}
}
