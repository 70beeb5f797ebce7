package atg.repository.search.config;

import atg.nucleus.GenericService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Support for combining the values in two SearchConfigurations.
 * 
 * @beaninfo avalabel: The SearchConfigurationMerger performs the task of merging search engine configuration data from 
 * the default SearchConfiguration and a segment-specific SearchConfiguration. Data from the default configuration can be 
 * suppressed by data in the segment-specific configuration, or removed all together.
 */
public class SearchConfigurationMerger extends GenericService {
	/** CVS version string. */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchConfigurationMerger.java#2 $$Change: 651448 $";

	/**
	 * Merge two synonym sets, the values in both synsets are unioned rather than overriding.
	 * 
	 * @param pBaseSynsets master list of synsets
	 * @param pSynsets modifying synsets
	 * 
	 * @return destination object.
	 */
	public List mergeSynsets(List pBaseSynsets, List pSynsets) {
		// When the base list is null or empty, the segment list object itself is returned, not a
		// copy, so the result may be null or the caller's own list.
		if (pBaseSynsets == null || pBaseSynsets.isEmpty()) {
			return pSynsets;
		}

		// Copying keeps the caller's base list unchanged. Base synsets come first and segment
		// synsets follow, with duplicates kept as they are.
		List result = new ArrayList(pBaseSynsets);
		if (pSynsets != null) {
			result.addAll(pSynsets);
		}

		return result;
	}

	/**
	 * Merge two rule sets. Rules from the baserules are always included unless they are disabled. Rules
	 * from the segment specific configuration are always included.
	 * 
	 * @param pBaseRules master list of rules
	 * @param pRules modifying rules
	 * @param pDisableRuleIds the set of base rules which must be disabled
	 * 
	 * @return destination object.
	 */
	public List mergeRules(List pBaseRules, List pRules, Set pDisableRuleIds) {
		if (pBaseRules == null || pBaseRules.isEmpty()) {
			return pRules;
		}

		// Segment rules go in first and are never filtered; base rules that survive the disable
		// check follow them.
		List result = new ArrayList();
		if (pRules != null) {
			result.addAll(pRules);
		}

		for (Iterator it = pBaseRules.iterator(); it.hasNext();) {
			SearchRule rule = (SearchRule) it.next();
			// pDisableRuleIds must be non-null whenever pBaseRules has entries, because it is read
			// for every base rule.
			if (!pDisableRuleIds.contains(rule.getId())) {
				result.add(rule);
			}
		}

		return result;
	}
}
