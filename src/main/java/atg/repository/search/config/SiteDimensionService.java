package atg.repository.search.config;

import atg.multisite.Site;
import atg.multisite.SiteContext;
import atg.multisite.SiteContextManager;
import atg.multisite.SiteManager;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A search dimension implementation for sites.
 *
 *@beaninfo avalabel: The SiteDimensionService class implements a search dimension for sites.
 */
public class SiteDimensionService extends GenericDimensionService {
	/**
	 * CVS revision string.
	 */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SiteDimensionService.java#2 $$Change: 651448 $";

	/**
	 * The name of this dimension.
	 */
	public static final String DIMENSION_NAME = "site";

	/**
	 * Manages site context.
	 */
	private SiteManager mSiteManager;

	public void setSiteManager(SiteManager pSiteManager) {
		mSiteManager = pSiteManager;
	}

	public SiteManager getSiteManager() {
		return mSiteManager;
	}

	/**
	 * Return an unmodifiable list of the ids of all sites.
	 *
	 * @return an unmodifiable list of the ids of all sites.
	 */
	public synchronized List getDimensionValues() {
		// The list is freshly built on each call, so the wrapper only stops callers from editing
		// this copy.
		return Collections.unmodifiableList(getSiteIds());
	}

	public String getDimensionName() {
		return DIMENSION_NAME;
	}

	public synchronized String getDimensionValueDisplayName(String pDimensionValue) {
		Map sites = getSiteMap();
		// An id with no matching site falls back to the id itself as its display name.
		RepositoryItem siteRepositoryItem = (RepositoryItem) sites.get(pDimensionValue);

		return (siteRepositoryItem == null ? pDimensionValue : siteRepositoryItem.getItemDisplayName());
	}

	/** {@inheritDoc} */
	public boolean isProfileBased() {
		// The match comes from the current site context, not from the shopper's profile.
		return false;
	}

	public synchronized boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pDimensionValue) {
		// The site map is rebuilt from SiteManager on every call; nothing is cached.
		Map sites = getSiteMap();
		RepositoryItem siteRepositoryItem = (RepositoryItem) sites.get(pDimensionValue);

		if (siteRepositoryItem == null) {
			return false;
		}

		// A value matches when its site is one of the context's additional sites or is the
		// context's own site. With no current site context there is no match.
		SiteContext sc = SiteContextManager.getCurrentSiteContext();

		if (sc != null) {
			for (Site site : sc.getAdditionalSites()) {
				if (site != null && siteRepositoryItem.getRepositoryId().equals(site.getId())) {
					return true;
				}
			}

			Site site = sc.getSite();

			if (site != null) {
				return siteRepositoryItem.getRepositoryId().equals(site.getId());
			}
		}

		return false;
	}

	public synchronized boolean isDisabled() {
		// The dimension counts as disabled whenever multisite is off, whatever the base class
		// says. The site manager must be set before this is called.
		return !mSiteManager.isMultisiteEnabled() || super.isDisabled();
	}

	/**
	 * The Map of sites, keyed by site id.
	 *
	 * @return the Map of sites.
	 */
	public synchronized Map<String, RepositoryItem> getSiteMap() {
		Map<String, RepositoryItem> siteMap = new HashMap<String, RepositoryItem>();

		// Any failure, including a missing SiteManager, is logged. Whatever was collected up to
		// that point is returned, which may be an empty map.
		try {
			SiteManager sm = getSiteManager();
			RepositoryItem[] siteRepositoryItems = sm.getAllSites();
			int size = siteRepositoryItems == null ? 0 : siteRepositoryItems.length;

			if (size == 0) {
				return siteMap; // empty map...
			}

			for (RepositoryItem siteRepositoryItem : siteRepositoryItems) {
				String siteId = siteRepositoryItem.getRepositoryId();
				// If two items share a repository id, the later item replaces the earlier one.
				siteMap.put(siteId, siteRepositoryItem);
			}
		} catch (Exception ex) {
			if (isLoggingError()) {
				logError(ex.getMessage(), ex);
			}
		}

		return siteMap;
	}

	/**
	 * Return the ids of all sites registered in the Site Repository.
	 *
	 * @return the ids of all sites registered in the Site Repository.
	 */
	protected synchronized List<String> getSiteIds() {
		List<String> siteIds = new ArrayList<String>();

		// As in getSiteMap, a failure is logged and the ids gathered so far are returned, possibly
		// an empty list.
		try {
			SiteManager sm = getSiteManager();
			RepositoryItem[] siteRepositoryItems = sm.getAllSites();
			int size = siteRepositoryItems == null ? 0 : siteRepositoryItems.length;

			if (size == 0) {
				return siteIds; // empty list...
			}

			for (RepositoryItem siteRepositoryItem : siteRepositoryItems) {
				siteIds.add(siteRepositoryItem.getRepositoryId());
			}
		} catch (Exception ex) {
			if (isLoggingError()) {
				logError(ex.getMessage(), ex);
			}
		}

		return siteIds;
	}
}
