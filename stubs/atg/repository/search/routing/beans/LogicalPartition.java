package atg.repository.search.routing.beans;

import java.util.Map;

/**
 * Stand-in for the search routing system's logical partition of an index: the languages
 * indexed in it.
 */
public class LogicalPartition {
	/** Language name, such as "english", to its document count. */
	private Map<String, Integer> mLanguages;

	/**
	 * Return the indexed languages' names, each with its document count.
	 */
	public Map<String, Integer> getLanguages() {
		return mLanguages;
	}

	/**
	 * Set the indexed languages' names, each with its document count.
	 * 
	 * @param pLanguages language name to document count
	 */
	public void setLanguages(Map<String, Integer> pLanguages) {
		mLanguages = pLanguages;
	}
}
