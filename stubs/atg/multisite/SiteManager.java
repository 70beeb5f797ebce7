package atg.multisite;

import atg.repository.RepositoryItem;

/**
 * Stand-in for the platform's site manager: whether multisite is enabled, and all the sites,
 * both configured by the host.
 */
public class SiteManager {
	/** Whether multisite is enabled. */
	private boolean mMultisiteEnabled;

	/** All the sites. */
	private RepositoryItem[] mAllSites;

	/**
	 * Return true if multisite is enabled.
	 */
	public boolean isMultisiteEnabled() {
		return mMultisiteEnabled;
	}

	/**
	 * Set whether multisite is enabled.
	 * 
	 * @param pMultisiteEnabled true if multisite is enabled
	 */
	public void setMultisiteEnabled(boolean pMultisiteEnabled) {
		mMultisiteEnabled = pMultisiteEnabled;
	}

	/**
	 * Return all the sites' repository items.
	 */
	public RepositoryItem[] getAllSites() {
		return mAllSites;
	}

	/**
	 * Set all the sites' repository items.
	 * 
	 * @param pAllSites the sites
	 */
	public void setAllSites(RepositoryItem[] pAllSites) {
		mAllSites = pAllSites;
	}
}
