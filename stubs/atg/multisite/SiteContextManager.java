package atg.multisite;

/**
 * Stand-in for the platform's site context manager. The host sets the site context of the
 * current thread.
 */
public class SiteContextManager {
	/** The current thread's site context. */
	private static final ThreadLocal<SiteContext> sCurrentSiteContext = new ThreadLocal<SiteContext>();

	/**
	 * Return the current thread's site context, or null when none is set.
	 */
	public static SiteContext getCurrentSiteContext() {
		return sCurrentSiteContext.get();
	}

	/**
	 * Set the current thread's site context, as the host does for a request.
	 * 
	 * @param pSiteContext the site context, or null for none
	 */
	public static void setCurrentSiteContext(SiteContext pSiteContext) {
		sCurrentSiteContext.set(pSiteContext);
	}
}
