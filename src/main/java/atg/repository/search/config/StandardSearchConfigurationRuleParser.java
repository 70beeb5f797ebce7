package atg.repository.search.config;

import atg.repository.RepositoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Standard search configuration rule parser; it yields no rules.
 * @beaninfo avalabel: The StandardSearchConfigurationRuleParser class parses 
 * standard ESP search rule syntaxes.
 */

public class StandardSearchConfigurationRuleParser implements SearchConfigurationRuleParser {
	/**
	 * CVS revision string
	 */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/StandardSearchConfigurationRuleParser.java#2 $$Change: 651448 $";

	public StandardSearchConfigurationRuleParser() {
	}

	/* 
	 * @see atg.repository.search.config.SearchConfigurationRuleParser#parseRules(atg.repository.RepositoryItem)
	 * @beaninfo description: An empty list is returned.
	 */
  public List parseRules(RepositoryItem pSearchConfiguration) {
		// A new, mutable, empty list is returned on every call, never null, and the configuration
		// item is ignored.
		return new ArrayList();
  }

}
