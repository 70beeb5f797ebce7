package atg.multisite;

import atg.repository.RepositoryItem;

/**
 * Stand-in for the platform's site. Here a site is also the repository item that holds it, so
 * that the site manager and a site context can hand out the same object.
 */
public class Site implements RepositoryItem {
	/** The site id. */
	private final String mId;

	/** The site's display name. */
	private final String mDisplayName;

	/**
	 * Create a site.
	 * 
	 * @param pId the site id
	 * @param pDisplayName the site's display name
	 */
	public Site(String pId, String pDisplayName) {
		mId = pId;
		mDisplayName = pDisplayName;
	}

	/**
	 * Return the site id.
	 */
	public String getId() {
		return mId;
	}

	/**
	 * Return the site id, which is its repository id.
	 */
	public String getRepositoryId() {
		return mId;
	}

	/**
	 * Return the site's display name.
	 */
	public String getItemDisplayName() {
		return mDisplayName;
	}

	/**
	 * Return the site id and display name.
	 */
	public String toString() {
		return "Site[" + mId + "," + mDisplayName + "]";
	}
}
