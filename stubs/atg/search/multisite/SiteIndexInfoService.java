package atg.search.multisite;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the search routing system's site index information: which sites each content
 * label is associated with, from a mapping that the host configures.
 */
public class SiteIndexInfoService {
	/** Content label to the Collection of site repository items associated with it. */
	private Map mContentLabelSites;

	/**
	 * Set the mapping of content label to the Collection of site repository items associated
	 * with it.
	 * 
	 * @param pContentLabelSites the mapping
	 */
	public void setContentLabelSites(Map pContentLabelSites) {
		mContentLabelSites = pContentLabelSites;
	}

	/**
	 * Return the sites associated with any of the content labels, each once.
	 * 
	 * @param pContentLabels the content labels
	 * @return the sites, an empty collection when none
	 */
	public Collection getSitesAssociatedWithContentLabels(List pContentLabels) {
		Collection sites = new LinkedHashSet();
		for (Iterator it = pContentLabels.iterator(); it.hasNext();) {
			Collection labelSites = mContentLabelSites == null ? null : (Collection) mContentLabelSites.get(it.next());
			if (labelSites != null) {
				sites.addAll(labelSites);
			}
		}
		return sites;
	}
}
