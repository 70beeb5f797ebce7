package atg.search.routing;

import atg.repository.search.routing.beans.SearchEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the search routing system's home of search environments. The host registers
 * the environments in it.
 */
public class RepositorySearchEnvironmentHome {
	/** The registered environments. */
	private final List<SearchEnvironment> mEnvironments = new CopyOnWriteArrayList<SearchEnvironment>();

	/**
	 * Register a search environment.
	 * 
	 * @param pEnvironment the environment
	 */
	public void addSearchEnvironment(SearchEnvironment pEnvironment) {
		mEnvironments.add(pEnvironment);
	}

	/**
	 * Return the registered environment with the content label and target type, or null.
	 * 
	 * @param pContentLabel the content label
	 * @param pTargetType the target type
	 */
	public SearchEnvironment findByContentLabelAndTargetType(String pContentLabel, String pTargetType) {
		for (SearchEnvironment environment : mEnvironments) {
			if (pContentLabel.equals(environment.getContentLabel()) && pTargetType.equals(environment.getTargetType())) {
				return environment;
			}
		}
		return null;
	}

	/**
	 * Return the registered environment of the given name, or null.
	 * 
	 * @param pName the environment name
	 */
	public SearchEnvironment findByName(String pName) {
		for (SearchEnvironment environment : mEnvironments) {
			if (environment.getEnvName().equals(pName)) {
				return environment;
			}
		}
		return null;
	}
}
