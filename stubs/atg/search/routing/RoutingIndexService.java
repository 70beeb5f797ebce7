package atg.search.routing;

import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.search.routing.command.inspect.Overview;

/**
 * Stand-in for the search routing system's index service, which inspects the index of a
 * search environment's partition. Here the partition itself holds what is indexed in it.
 */
public class RoutingIndexService {
	/**
	 * Inspect a partition of a search environment's index.
	 * 
	 * @param pEnvironment the search environment
	 * @param pPartition the logical partition
	 * @param pOverview the overview command
	 * @return the overview's response: the languages indexed in the partition, with their
	 *         document counts
	 * @throws RoutingInspectException declared as the routing system does; not thrown here
	 */
	public Overview.Response inspect(SearchEnvironment pEnvironment, LogicalPartition pPartition, Overview pOverview)
			throws RoutingInspectException {
		return new Overview.Response(pPartition.getLanguages());
	}
}
