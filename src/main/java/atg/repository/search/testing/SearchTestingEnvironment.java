package atg.repository.search.testing;

import atg.core.i18n.LocaleUtils;
import atg.core.i18n.MultiBundleFormatter;
import atg.nucleus.GenericService;
import atg.servlet.ServletUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * This class provides the basic search testing environment required by 
 * the Search testing tool. It captures the information relating to the 
 * search environment name, display name, and locale names for the routing index configured data repository.
 */
public class SearchTestingEnvironment extends GenericService {
  //---------------------------------------------------------------------------
  /** class version string */
  public static String CLASS_VERSION = 
    "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/testing/SearchTestingEnvironment.java#2 $$Change: 651448 $";
  
  /**
   * Set the search environment name.
   */
  private String mSearchEnvironmentName = null;
  
  /**
   * Set the display name for search environment in content testing tool. 
   */
  private String mDisplayName = null;
  
  /**
   * Holds the localized display name.
   */
  private String mLocalizedDisplayName = null;
  
  //---------------------------------------------------------------------------
  /**
   * Property: Formatter
   */
  private MultiBundleFormatter mFormatter = null;

  //---------------------------------------------------------------------------
  /**
   * @return the formatter.
   */
  public MultiBundleFormatter getFormatter() {
    return mFormatter;
  }

  //---------------------------------------------------------------------------
  /**
   * @param pFormatter the formatter to set.
   */
  public void setFormatter(MultiBundleFormatter pFormatter) {
    mFormatter = pFormatter;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Returns the locale aware display name of the search environment. If a
   * display name resource key is set, the name is looked up with the formatter
   * for the given locale, or for the user's locale when the given locale is null.
   * Otherwise the plain display name is returned.
   * 
   * @param pLocale The locale for which the display name is to be translated.
   * @return the localized display name, or the plain display name if no resource key is set.
   */
  public String getLocalisedDisplayName(Locale pLocale) {
    String displayNameKey = getDisplayNameResourceKey();
    // A resource key takes precedence: when it is set, the plain display name is ignored even if
    // it is also configured.
    if(displayNameKey != null) {
      Locale userLocale = pLocale;
      // A null locale falls back to ServletUtil.getUserLocale(), so the result depends on the
      // locale resolved for the current user.
      if(userLocale == null) {
        userLocale = ServletUtil.getUserLocale();
        
      }
      // The formatter must be wired whenever a resource key is set, because it is called here
      // without a null check. Each call also overwrites mLocalizedDisplayName with the result for
      // the latest locale.
      mLocalizedDisplayName = getFormatter().format(displayNameKey, userLocale);
      return mLocalizedDisplayName;
    }
    else {
      return getDisplayName();
    }
  }
  
  //---------------------------------------------------------------------------
  /**
   * @return Returns the mSearchEnvironmentName.
   */
  public String getSearchEnvironmentName() {
    return mSearchEnvironmentName;
  }
  
  //---------------------------------------------------------------------------
  /**
   * This method should be used by nucleus while wiring component to set the 
   * name of the corresponding search environment configuration in the 
   * repository. 
   * @param pSearchEnvironmentName the mSearchEnvironmentName to set.
   */
  public void setSearchEnvironmentName(String pSearchEnvironmentName) {
    mSearchEnvironmentName = pSearchEnvironmentName;
  }
  
  //---------------------------------------------------------------------------
  /**
   * @return Returns the mDisplayName.
   */
  public String getDisplayName() {
    return mDisplayName;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Sets the display name for the search environment. It is used when no
   * display name resource key is set.
   * @param pDisplayName the search environment display name to set.
   */
  public void setDisplayName(String pDisplayName) {
    mDisplayName = pDisplayName;
  }
  
  //---------------------------------------------------------------------------
  
  private String mDisplayNameResourceKey = null;
  /**
   * @return Returns the mDisplayNameResourceKey.
   */
  public String getDisplayNameResourceKey() {
    return mDisplayNameResourceKey;
  }
  
  /**
   * @param pDisplayNameResourceKey The mDisplayNameResourceKey to set. This must
   * be a valid resource key name.
   */
  public void setDisplayNameResourceKey(String pDisplayNameResourceKey) {
    mDisplayNameResourceKey = pDisplayNameResourceKey;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Set the array of string containing the locale-names corresponding
   * to the search index searchable locales. 
   */
  private String[] mAvailableLocaleNames = null;

  //---------------------------------------------------------------------------
  /**
   * @return Returns the mAvailableLocaleNames.
   */
  public String[] getAvailableLocaleNames() {
    return mAvailableLocaleNames;
  }
  
  //---------------------------------------------------------------------------
  /**
   * @param pAvailableLocaleNames the mAvailableLocaleNames to set.
   */
  public void setAvailableLocaleNames(String[] pAvailableLocaleNames) {
    mAvailableLocaleNames = pAvailableLocaleNames;
  }
  
  //---------------------------------------------------------------------------
  /**
   * Return the searchable locales associated with this search environment.
   * @return the list of searchable locales for this search environment.
   */
  public List<Locale> getAvailableLocales() {
    // Stays null when no locale names are configured, which is different from an empty list.
    // SearchTestingService falls back to the tool's locales only on null, so an empty array here
    // stops that fallback.
    List<Locale> localeList = null;
    
    String[] localeNames = getAvailableLocaleNames();
    Locale locale = null;
    if(localeNames != null) {
      localeList = new ArrayList<Locale>();
      for(int i=0; i<localeNames.length; i++) {
        // Reset on each pass so a failed name cannot reuse the previous iteration's locale and add
        // it a second time.
        locale = null;
        try {
          locale = LocaleUtils.constructLocale(localeNames[i]);
        } catch (Exception e) {
          // A name that throws is logged twice: once with the exception here, and again below as a
          // failed name.
          if(isLoggingError()) {
            logError("Exception creating locale." , e);
          }
        }
        // Unparseable names are skipped, so the list can be shorter than the array or even empty.
        // An empty result does not trigger any fallback in callers.
        if(locale != null) {
          localeList.add(locale);
        }
        else {
          if(isLoggingError()) {
            logError("Failed to create locale for name:"
              + localeNames[i]);
          }
        }
      }
    }
    
    return localeList;
  }    
}
