package atg.core.i18n;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Stand-in for the platform's formatter over several resource bundles. It looks a key up in
 * the configured java.util.ResourceBundle base names, in order.
 */
public class MultiBundleFormatter {
	/** The resource bundles' base names, searched in order. */
	private String[] mResourceBundleNames;

	/**
	 * Set the resource bundles' base names, searched in order.
	 * 
	 * @param pResourceBundleNames the base names
	 */
	public void setResourceBundleNames(String[] pResourceBundleNames) {
		mResourceBundleNames = pResourceBundleNames;
	}

	/**
	 * Return the text of a key from the first bundle that holds it, for the given locale.
	 * 
	 * @param pKey the resource key
	 * @param pLocale the locale
	 * @return the key's text, or the key itself when no bundle holds it
	 */
	public String format(String pKey, Locale pLocale) {
		if (mResourceBundleNames != null) {
			for (String name : mResourceBundleNames) {
				ResourceBundle bundle = ResourceBundle.getBundle(name, pLocale);
				if (bundle.containsKey(pKey)) {
					return bundle.getString(pKey);
				}
			}
		}
		return pKey;
	}
}
