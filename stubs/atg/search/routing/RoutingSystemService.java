package atg.search.routing;

import atg.repository.search.routing.beans.SearchEnvironment;

/**
 * Stand-in for the search routing system, which commands the remote search engines. It gives
 * the search environments that the host registers in its one environment home, and its index
 * service.
 */
public class RoutingSystemService {
	/** The environment home of this JVM. */
	private static final RepositorySearchEnvironmentHome sRepositorySearchEnvironmentHome = new RepositorySearchEnvironmentHome();

	/** The index service. */
	private RoutingIndexService mRoutingIndexService;

	/**
	 * Return the search environment home of this JVM.
	 */
	public static RepositorySearchEnvironmentHome getRepositorySearchEnvironmentHome() {
		return sRepositorySearchEnvironmentHome;
	}

	/**
	 * Return the registered search environment of the given name, or null.
	 * 
	 * @param pName the environment name
	 */
	public SearchEnvironment getSearchEnvironmentByName(String pName) {
		return sRepositorySearchEnvironmentHome.findByName(pName);
	}

	/**
	 * Return the index service.
	 */
	public RoutingIndexService getRoutingIndexService() {
		return mRoutingIndexService;
	}

	/**
	 * Set the index service.
	 * 
	 * @param pRoutingIndexService the index service
	 */
	public void setRoutingIndexService(RoutingIndexService pRoutingIndexService) {
		mRoutingIndexService = pRoutingIndexService;
	}
}
