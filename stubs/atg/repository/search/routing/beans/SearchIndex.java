package atg.repository.search.routing.beans;

import java.util.List;

/**
 * Stand-in for the search routing system's search index: its logical partitions.
 */
public class SearchIndex {
	/** The logical partitions. */
	private List mLogicalPartitions;

	/**
	 * Return the List of LogicalPartition.
	 */
	public List getLogicalPartitions() {
		return mLogicalPartitions;
	}

	/**
	 * Set the List of LogicalPartition.
	 * 
	 * @param pLogicalPartitions the partitions
	 */
	public void setLogicalPartitions(List pLogicalPartitions) {
		mLogicalPartitions = pLogicalPartitions;
	}
}
