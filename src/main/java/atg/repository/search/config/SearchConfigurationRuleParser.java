package atg.repository.search.config;

import atg.repository.RepositoryItem;

import java.util.List;

/**
 * Interface which extracts search navigation rules from the SearchConfiguration
 * repository item.
 * 
 * @see StandardSearchConfigurationRuleParser
 * 
 * @beaninfo atg: SearchConfiguration
 *
 */
public interface SearchConfigurationRuleParser {
	/** CVS revision string. */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchConfigurationRuleParser.java#2 $$Change: 651448 $";

	/**
   * Parses and returns a List of SearchRule objects based on a
   * SearchConfiguration object..
   *
   * @param pSearchConfiguration search configuration object
   * 
   */
  public List parseRules(RepositoryItem pSearchConfiguration);
}
