package atg.repository;

/**
 * Stand-in for the platform's repository item: only the members that the library calls.
 * atg.multisite.Site in stubs/ is the concrete item that the example and the tests use.
 */
public interface RepositoryItem {
	/**
	 * Return the item's repository id.
	 */
	public String getRepositoryId();

	/**
	 * Return the item's display name.
	 */
	public String getItemDisplayName();
}
