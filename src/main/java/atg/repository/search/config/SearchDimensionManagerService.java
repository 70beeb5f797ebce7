package atg.repository.search.config;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager for search dimensions. 
 *@beaninfo avalabel: The SearchDimensionManagerService class manages search dimensions.
 */
public class SearchDimensionManagerService extends GenericService {
	/** CVS revision string. */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchDimensionManagerService.java#2 $$Change: 651448 $";

	/** The search dimensions array. */
	private SearchDimension[] mSearchDimensions;

	/**
	 * The map containing the dimensions, key: SearchDimension.getDimensionName(),
	 * value: SearchDimension.
	 */
	private Map<String, SearchDimension> mSearchDimensionMap;

	/** The language search dimension component. */
	private LanguageDimensionService mLanguageDimensionService;

	//-----------------------------------------------------------------------------------
	// PROPERTY: SearchDimensions
	/**
	 * Return the enabled search dimensions available for this service, or null if there are none.
	 * 
	 * @return the search dimensions available for this service.
	 */
	public SearchDimension[] getSearchDimensions() {
		// The disabled state is checked on every call instead of once at set time, because
		// isDisabled() may depend on live state. SiteDimensionService, for example, ties it to
		// whether multisite is enabled.
		if (mSearchDimensions == null) {
			return null;
		}
		List<SearchDimension> out = new ArrayList<SearchDimension>(mSearchDimensions.length);
		for (SearchDimension sd : mSearchDimensions)
			if (!sd.isDisabled()) {
				out.add(sd);
			}
		// An array where every dimension is disabled is reported as null, not as an empty array,
		// so callers only need a null check.
		if (out.isEmpty()) {
			return null;
		}
		return out.toArray(new SearchDimension[out.size()]);
	}

	/**
	 * Set the search dimensions available for this service.
	 * 
	 * @param pSearchDimensions
	 *            the search dimensions available for this service.
	 */
	public void setSearchDimensions(SearchDimension[] pSearchDimensions) {
		mSearchDimensions = pSearchDimensions;
		if (pSearchDimensions != null) {
			// If two dimensions share a name, the later one in the array replaces the earlier one
			// in the map.
			mSearchDimensionMap = new HashMap<String, SearchDimension>(pSearchDimensions.length);
			for (SearchDimension d : pSearchDimensions) {
				mSearchDimensionMap.put(d.getDimensionName(), d);
			}
		} else {
			mSearchDimensionMap = null;
		}
	}

	/**
	 * Return the enabled dimensions keyed by dimension name, or null if there are none.
	 */
	public Map<String, SearchDimension> getSearchDimensionMap() {
		if (mSearchDimensionMap == null) {
			return null;
		}
		// A new filtered map is built on every call, so changes a caller makes to the result do
		// not reach this service.
		Map<String, SearchDimension> out = new HashMap<String, SearchDimension>(mSearchDimensionMap.size());
		for (Map.Entry<String, SearchDimension> entry : mSearchDimensionMap.entrySet()) {
			if (entry.getValue().isDisabled()) {
				continue;
			}
			out.put(entry.getKey(), entry.getValue());
		}
		if (out.isEmpty()) {
			return null;
		}
		return out;
	}

	/**
	 * Return the SearchDimension object given the name of the dimension
	 * requested.
	 * 
	 * @param pName
	 *            the name of the dimension to be returned
	 */
	public SearchDimension getSearchDimensionByName(String pName) {
		if (pName == null) {
			if (this.isLoggingDebug())
				logDebug("Parameter is null.");
			return null;
		}
		// Only enabled dimensions are searched. The first match in array order wins, unlike the
		// map, where the last duplicate wins.
		SearchDimension[] dimensions = this.getSearchDimensions();
		SearchDimension dimension = null;
		if (dimensions == null) {
			return null;
		}

		for (int i = 0; i < dimensions.length; i++) {
			String dimensionName = dimensions[i].getDimensionName();
			// A dimension with a null name is logged and skipped, never matched.
			if (dimensionName == null) {
				if (this.isLoggingDebug())
					logDebug("Dimension name for SearchDimension ["
							+ dimensions[i].getClass().getName() + "] is null.");

			} else if (dimensionName.equals(pName) && !dimensions[i].isDisabled()) {
				dimension = dimensions[i];
				break;
			}
		}

		return dimension;
	}
	

	public LanguageDimensionService getLanguageDimensionService() {
		// This only logs; null is still returned to the caller.
		if (mLanguageDimensionService == null && isLoggingDebug()) {
			logDebug("Language search dimension component is null. This is the only manatory search dimension.");
		}
		return mLanguageDimensionService;
	}

	public void setLanguageDimensionService(LanguageDimensionService pLanguageDimensionService) {
		mLanguageDimensionService = pLanguageDimensionService;
	}
}
