package atg.multisite;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * Stand-in for the platform's site context: the site that a request runs in, and the
 * additional sites that it shares.
 */
public class SiteContext {
	/** The context's site. */
	private final Site mSite;

	/** The context's additional sites. */
	private final Collection<Site> mAdditionalSites;

	/**
	 * Create a site context.
	 * 
	 * @param pSite the context's site
	 * @param pAdditionalSites the context's additional sites
	 */
	public SiteContext(Site pSite, Site... pAdditionalSites) {
		mSite = pSite;
		mAdditionalSites = Collections.unmodifiableList(Arrays.asList(pAdditionalSites));
	}

	/**
	 * Return the context's site.
	 */
	public Site getSite() {
		return mSite;
	}

	/**
	 * Return the context's additional sites.
	 */
	public Collection<Site> getAdditionalSites() {
		return mAdditionalSites;
	}
}
