package atg.repository.search.config;

import atg.servlet.DynamoHttpServletRequest;
import atg.servlet.ServletUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A search dimension implementation for languages, the only mandatory search dimension.
 *
 *@beaninfo avalabel: The LanguageDimensionService class implements a search dimension for languages.
 */
public class LanguageDimensionService extends GenericDimensionService {
	/**
	 * The name of this dimension.
	 */
	public static final String DIMENSION_NAME = "language";

	/**
	 * The configured language codes, such as "en" and "fr".
	 */
	private String[] mLanguages;

	/**
	 * Return the configured language codes.
	 */
	public String[] getLanguages() {
		return mLanguages;
	}

	/**
	 * Set the language codes, such as "en" and "fr".
	 *
	 * @param pLanguages the language codes
	 */
	public void setLanguages(String[] pLanguages) {
		mLanguages = pLanguages;
	}

	/**
	 * Return an unmodifiable list of the configured language codes, empty when none are set.
	 */
	public List getDimensionValues() {
		return mLanguages == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(Arrays.asList(mLanguages));
	}

	/** {@inheritDoc} */
	public String getDimensionName() {
		return DIMENSION_NAME;
	}

	/**
	 * Return the display name of the language whose code is given.
	 *
	 * @param pDimensionValue the language code
	 */
	public String getDimensionValueDisplayName(String pDimensionValue) {
		return new Locale(pDimensionValue).getDisplayLanguage();
	}

	/**
	 * Returns true if the current user's locale has the given language.
	 *
	 * @param pRequest the request
	 * @param pDimensionValue the language code
	 */
	public boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pDimensionValue) {
		Locale userLocale = ServletUtil.getUserLocale();
		return userLocale != null && userLocale.getLanguage().equals(pDimensionValue);
	}

	/** {@inheritDoc} */
	public boolean isProfileBased() {
		// The match comes from the user's locale, not from the shopper's profile.
		return false;
	}
}
