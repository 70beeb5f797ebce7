package atg.search.routing.utils;

import java.util.Locale;

/**
 * Stand-in for the search routing system's language, named in English as an index names it
 * ("english", "french"), found among the JDK's ISO languages.
 */
public class Language {
	/** The ISO 639 language code. */
	private final String mCode;

	/**
	 * Create a language.
	 * 
	 * @param pCode the ISO 639 language code
	 */
	private Language(String pCode) {
		mCode = pCode;
	}

	/**
	 * Return the language named in English, in any case.
	 * 
	 * @param pName the language's English name
	 * @return the language
	 * @throws IllegalArgumentException if no ISO language has that name
	 */
	public static Language valueOf(String pName) {
		for (String code : Locale.getISOLanguages()) {
			if (new Locale(code).getDisplayLanguage(Locale.ENGLISH).equalsIgnoreCase(pName)) {
				return new Language(code);
			}
		}
		throw new IllegalArgumentException("No language named " + pName);
	}

	/**
	 * Return the language's locale.
	 */
	public Locale toLocale() {
		return new Locale(mCode);
	}
}
