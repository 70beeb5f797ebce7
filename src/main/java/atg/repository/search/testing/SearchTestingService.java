package atg.repository.search.testing;

import atg.core.i18n.LocaleUtils;
import atg.multisite.SiteManager;
import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.multisite.SiteIndexInfoService;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.RoutingInspectException;
import atg.search.routing.RoutingSystemService;
import atg.search.routing.command.inspect.Overview;
import atg.search.routing.utils.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This class holds a collection of data required by the search testing tool,
 * such as the configured search environments, default content label and target
 * type, sortable property names and searchable locales.
 */

public class SearchTestingService extends GenericService {
	// -------------------------------------
	/** class version string */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/testing/SearchTestingService.java#2 $$Change: 651448 $";

	/**
	 * Used directly, not through the getter, by getAvailableLocales(SearchTestingEnvironment) and
	 * getIndexedLocales. If it is unset, the lookups fail with an exception that is caught there,
	 * and the caller falls back to configured locales.
	 */
	private RoutingSystemService mRoutingSystemService;

	public RoutingSystemService getRoutingSystemService() {
		return mRoutingSystemService;
	}

	public void setRoutingSystemService(RoutingSystemService pRoutingSystemService) {
		mRoutingSystemService = pRoutingSystemService;
	}

	/**
  * The list of search environments supported on the testing page of the content search.
  */
	private SearchTestingEnvironment[] mSearchEnvironments = null;

	/** The default content label to be used for querying engine. */
	private String mDefaultContentLabel;

	/** The default target type to be used for querying engine. */
	private String mDefaultTargetType;

	/**
	 * This method gets the list of search environments configured for the content
	 * testing tool. It returns null if no search environments are configured.
	 * 
	 * @return array of search environment objects.
	 */
	public SearchTestingEnvironment[] getSearchEnvironments() {
		return mSearchEnvironments;
	}

	/**
	 * This method should be used to set the list of search environments
	 * for the testing tool.
	 * 
	 * @param pSearchEnvironments search testing environments to set.
	 */
	public void setSearchEnvironments(SearchTestingEnvironment[] pSearchEnvironments) {
		mSearchEnvironments = pSearchEnvironments;
	}

	/**
	 * Getter for the default content label property.
	 * 
	 * @return the default content label.
	 */
	public String getDefaultContentLabel() {
		return mDefaultContentLabel;
	}

	/**
	 * Setter for the default content label property.
	 * 
	 * @param defaultContentLabel the default content label for the querying engine.
	 */
	public void setDefaultContentLabel(String defaultContentLabel) {
		mDefaultContentLabel = defaultContentLabel;
	}

	/**
	 * Getter for the default target type property.
	 * 
	 * @return the default target type.
	 */
	public String getDefaultTargetType() {
		return mDefaultTargetType;
	}

	/**
	 * Setter for the default target type property.
	 * 
	 * @param defaultTargetType the default target type for the querying engine.
	 */
	public void setDefaultTargetType(String defaultTargetType) {
		mDefaultTargetType = defaultTargetType;
	}

	/**
	 * The default search environment of the testing page of the content search.
	 */
	private SearchTestingEnvironment mDefaultSearchEnvironment = null;

	/**
	 * This method provides the default search environment used to connect
	 * to an index.
	 * 
	 * @return the default Search environment associated with this search testing tool.
	 */
	public SearchTestingEnvironment getDefaultSearchEnvironment() {
		return mDefaultSearchEnvironment;
	}

	/**
	 * This method should be used to set the default search environment as
	 * configured for the testing tool.
	 * 
	 * @param pDefaultSearchEnvironment search testing environment to set as the
	 *             Default Testing Environment.
	 */
	public void setDefaultSearchEnvironment(SearchTestingEnvironment pDefaultSearchEnvironment) {
		mDefaultSearchEnvironment = pDefaultSearchEnvironment;
	}

	// -------------------------------------
	/**
	 * Set an array of strings containing all of the repository property names for
	 * which sorting capability is supported.
	 */
	private String[] mSortByPropertyNames = null;

	/**
	 * @return the list of the names of the repository properties on which the sorting
	 *         capability is supported.
	 */
	public String[] getSortByPropertyNames() {
		return mSortByPropertyNames;
	}

	/**
	 * This method should be used to set array of strings containing all the
	 * repository property names for which sorting capability is supported.
	 * 
	 * @param pSortByPropertyNames array of strings containing all the
	 *            repository property names for which sorting capability is
	 *            supported.
	 */
	public void setSortByPropertyNames(String[] pSortByPropertyNames) {
		mSortByPropertyNames = pSortByPropertyNames;
	}

	// -----------------------------------------
	/**
	 * Set array of string containing the locale-names corresponding to the search
	 * index searchable locales.
	 */
	private String[] mAvailableLocaleNames = null;
	protected SiteManager mSiteManager;
	/**
	 * mSiteIndexInfoService holds an instance of the
	 * SiteIndexInfoService.
	 */
	protected SiteIndexInfoService mSiteIndexInfoService;

	/**
	 * @return Returns the mAvailableLocaleNames.
	 */
	public String[] getAvailableLocaleNames() {
		return mAvailableLocaleNames;
	}

	/**
	 * @param pAvailableLocaleNames the mAvailableLocaleNames to set.
	 */
	public void setAvailableLocaleNames(String[] pAvailableLocaleNames) {
		mAvailableLocaleNames = pAvailableLocaleNames;
	}

	/**
	 * @return Returns the mSiteManager.
	 */
	public SiteManager getSiteManager() {
		return mSiteManager;
	}

	/**
	 * @param pSiteManager the mSiteManager to set.
	 */
	public void setSiteManager(SiteManager pSiteManager) {
		mSiteManager = pSiteManager;
	}

	/**
	 * This method sets <code>mSiteIndexInfoService</code>.
	 * 
	 * @param pService is an instance of the SiteIndexInfoService component.
	 */
	public void setSiteIndexInfoService(SiteIndexInfoService pService) {
		mSiteIndexInfoService = pService;
	}

	/**
	 * Gets <code>mSiteIndexInfoService</code>
	 * 
	 * @return an instance of the SiteIndexInfoService component.
	 */
	public SiteIndexInfoService getSiteIndexInfoService() {
		return mSiteIndexInfoService;
	}

	/**
	 * Return the searchable locales. Note that if no locale names are set the method
	 * would return null.
	 * 
	 * @return the list of searchable locales for this search engine.
	 */
	public List<Locale> getAvailableLocales() {

		// Null when no tool locale names are set. This is the last fallback for both locale
		// lookups, so they can return null too.
		List<Locale> localeList = null;

		String[] localeNames = getAvailableLocaleNames();
		Locale locale = null;
		if (localeNames != null) {
			localeList = new ArrayList<Locale>();
			for (int i = 0; i < localeNames.length; i++) {
				locale = null;
				try {
					locale = LocaleUtils.constructLocale(localeNames[i]);
				} catch (Exception e) {
					if (isLoggingError()) {
						logError("Exception creating locale.", e);
					}
				}
				if (locale != null) {
					localeList.add(locale);
				} else {
					if (isLoggingError()) {
						logError("Failed to create locale for name:" + localeNames[i]);
					}
				}
			}
		}

		return localeList;
	}

	// ------------------------------------------
	/**
	 * This method gets the sites associated with the given content label.
	 * Returns null if no sites are found or an error occurs.
	 * 
	 * @param pContentLabel the content label the sites are associated with.
	 * @param pTargetType the target type.
	 * @return array of sites associated with the content label.
	 */
	@SuppressWarnings("unchecked")
	public RepositoryItem[] getAvailableSites(String pContentLabel, String pTargetType) {
		Collection<RepositoryItem> sitesCollection = null;
		try {
			// A null label is passed on as a one-element list containing null; no check is made
			// here.
			List<String> contentLabels = Collections.singletonList(pContentLabel);
			sitesCollection = getSiteIndexInfoService().getSitesAssociatedWithContentLabels(contentLabels);
			// An empty collection is reported as null rather than as an empty array, so callers
			// must check for null.
			if (sitesCollection == null || sitesCollection.isEmpty()) return null;
		} catch (Exception ex) {
			if (isLoggingError()) {
				logError(ex.getMessage(), ex);
			}
			return null;
		}
		return sitesCollection.toArray(new RepositoryItem[sitesCollection.size()]);
	}

	// -------------------------------------------
	/**
	 * Return the searchable locales associated with the search testing environment.
	 * The locales indexed in the environment's current index are returned if available.
	 * Otherwise the locales configured on the environment are returned, and if none
	 * are configured there, the locales configured on the tool. If no locales are
	 * defined on the tool as well, null is returned.
	 * 
	 * @param pEnvironment Search environment for which the locales are to be returned. This 
	 * method returns a list of locales associated with the tool if either environment is 
	 * null or no locales are found for the environment.
	 * @return the list of searchable locales for this search engine.
	 */
	public List<Locale> getAvailableLocales(SearchTestingEnvironment pEnvironment) {

		List<Locale> localeList = null;

		// If the search environment was set then get the locales indexed for it.
		if (pEnvironment != null) {
			try {
				// Any failure in the routing lookup, including an unknown environment name, is
				// logged and treated as "no indexed locales".
				SearchEnvironment environment = mRoutingSystemService.getSearchEnvironmentByName(pEnvironment.getSearchEnvironmentName());
				if (environment != null) {
					localeList = getIndexedLocales(environment);
				}
			}
			catch (Exception ex) {
				if (isLoggingError()) {
					logError(ex.getMessage(),ex);
				}
			}
			// No locales available for this environment in the index, now check the environment's configuration.
			if(localeList == null)
				localeList = pEnvironment.getAvailableLocales();
		}

		// If no locales were found, get the locales list from tool.
		if (localeList == null) localeList = getAvailableLocales();
		return localeList;
	}

	/**
	 * Return the searchable locales indexed for the search environment with the given
	 * content label and target type. If no such locales are found, the locales
	 * configured on the tool are returned. If no locales are defined on the tool as
	 * well, null is returned.
	 * 
	 * @param pContentLabel is content label of the search environment.
	 * 
	 * @param pTargetType is target type of the search environment.
	 * 
	 * @return the list of searchable locales for this search engine.
	 */
	public List<Locale> getAvailableLocales(String pContentLabel, String pTargetType) {
		List<Locale> localeList = null;

		try {
			// With a null label or target type, the index is never consulted and the tool's
			// configured locales are returned.
			if (pContentLabel != null && pTargetType != null)
			{
				SearchEnvironment environment = RoutingSystemService.getRepositorySearchEnvironmentHome().findByContentLabelAndTargetType(pContentLabel, pTargetType);
				if (environment != null) localeList = getIndexedLocales(environment);
			}
		}
		catch (Exception ex) {
			// Failures here are logged only at debug level, unlike the other lookups, which log
			// them as errors.
			if (isLoggingDebug()) {
				logDebug(ex.getMessage(),ex);
			}
		}
		

		// If no locales were found, get the locales list from tool.
		if (localeList == null) localeList = getAvailableLocales();
		return localeList;
	}

	// -----------------------------------------------------

	/**
	 * This method gets the search environment name corresponding to the content label and target type.
	 *
	 * @param pContentLabel is content label name of the available search environment.
	 * @param pTargetType is target type of the available search environment.
	 * @return environment name for corresponding search environment.
	 */
	public String getTestingEnvironmentName(String pContentLabel, String pTargetType)	{
		String name = null;
		try {
			if (pContentLabel != null && pTargetType != null)
			{
				SearchEnvironment environment = RoutingSystemService.getRepositorySearchEnvironmentHome().findByContentLabelAndTargetType(pContentLabel, pTargetType);
				// Returns null when either argument is null, when no environment matches, or when
				// the lookup throws.
				if (environment != null) name = environment.getEnvName();
			}
		}
		catch (Exception ex) {
			if (isLoggingError()) {
				logError(ex.getMessage(),ex);
			}
		}
		return name;
	}

	// -----------------------------------------------------
	/**
	 * Return the locales indexed in the current index of the search environment.
	 * Returns null if the environment is null.
	 * 
	 * @param pEnvironment is the search environment that the locales associated with.
	 * @return the list of searchable locales for this search engine.
	 */
	@SuppressWarnings("unchecked")
	protected List<Locale> getIndexedLocales(
			SearchEnvironment pEnvironment)
			throws RoutingInspectException {
		List<Locale> localeList = null;

		if (pEnvironment != null) {
			// A missing current index or an empty partition list makes this throw instead of
			// returning null. Both shown callers catch the exception and fall back to configured
			// locales.
			final SearchIndex currentIndex = pEnvironment.getCurrentIndex();

			// Inspect the first logical partition of the current index.
			final LogicalPartition defaultLogicalPartition = (LogicalPartition) currentIndex.getLogicalPartitions().get(0);

			RoutingIndexService routingIndexService = mRoutingSystemService.getRoutingIndexService();
			Overview.Response indexOverview = routingIndexService.inspect(pEnvironment, defaultLogicalPartition, new Overview());
			Map<String, Integer> languagesMap = indexOverview.getLanguages();
			// An index with no languages gives an empty list, not null, which stops the callers'
			// fallback to configured locales.
			localeList = new ArrayList<Locale>(languagesMap.size());
			// Only the map's keys are used; the Integer values are ignored. The list order follows
			// the map's key iteration.
			for (String languageString : languagesMap.keySet()) {
				Language language = Language.valueOf(languageString);
				localeList.add(language.toLocale());
			}
		}
		return localeList;
	}
}
