package atg.repository.search.config;

import atg.repository.RepositoryItem;

/**
 * Class containing a search dimension node that a user has been on without implicitly visiting it.
 *@beaninfo avalabel: The VisitedSearchDimensionNode class defines a navigated search dimension 
 * node that the user has been on without implicitly visiting it.
 *
 */
public class VisitedSearchDimensionNode {
	/**
	 * CVS revision string.
	 */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/VisitedSearchDimensionNode.java#2 $$Change: 651448 $";

	/**
	 * Create a new VisitedSearchDimensionNode
	 * 
	 * @param pNode - The search dimension node that the user has visited
	 * @param pMatchedRequestedDimensionValue - Whether or not the search dimension node that 
	 * 	the user has visited has matched the requested value
	 * @param pIsRequestedNodeFolder - whether or not the search dimension node that the user 
	 * 	has visited is a folder
	 */
	public VisitedSearchDimensionNode(RepositoryItem pNode, 
									  boolean pMatchedRequestedDimensionValue, 
									  boolean pIsRequestedNodeFolder){
		// Field initializers run before this body, so the null and false defaults declared below
		// are always replaced by these arguments.
		setNode(pNode);
		setMatch(pMatchedRequestedDimensionValue);
		setIsFolder(pIsRequestedNodeFolder);
	}
	
  //---------------------------------------------------------------------------
  // property: Node
	private RepositoryItem mNode = null;

  /**
   * Gets the search dimension node that the user has visited
   *
   * @return the search dimension node that the user has visited
   */
  public RepositoryItem getNode() {
    // This may be null if a null node was passed in; toString then prints "node=null".
    return mNode;
  }

  /**
   * Set the search dimension node that the user has visited
   *
   * @param pNode the search dimension node that the user has visited
   */
  public void setNode(RepositoryItem pNode) {
    mNode = pNode;
  }

  //---------------------------------------------------------------------------
  // property: Match
	private boolean mMatch = false;

  /**
   * Returns whether or not the search dimension node that the user has visited 
   * has matched the requested value
   *
   * @return true if the search dimension node that the user has visited 
   * has matched the requested value, false otherwise
   */
  public boolean isMatch() {
    return mMatch;
  }

  /**
   * Sets whether the search dimension node that the user has visited has matched
   * the requested value
   *
   * @param pMatchedRequestedDimensionValue whether the search dimension node that the user 
   * 	has visited has matched the requested value
   */
  public void setMatch(boolean pMatchedRequestedDimensionValue) {
    mMatch = pMatchedRequestedDimensionValue;
  }

  //---------------------------------------------------------------------------
  // property: IsFolder
	private boolean mIsFolder = false;
	
  /**
   * Get if the search dimension node that the user has visited is a folder.
   *
   * @return if the search dimension node that the user 
   *	has visited is a folder
   */
  public boolean isFolder() {
    return mIsFolder;
  }

  /**
   * Set if the search dimension node that the user 
   *	has visited is a folder
   *
   * @param pIsRequestedNodeFolder if the search dimension node that the user 
   *	has visited is a folder
   */
  public void setIsFolder(boolean pIsRequestedNodeFolder) {
    mIsFolder = pIsRequestedNodeFolder;
  }
  
  public String toString(){
  	// Example: "VisitedSearchDimensionNode: node=<item's toString> match=true isFolder=false".
  	return "VisitedSearchDimensionNode: node=" + getNode() + " match=" + isMatch() + " isFolder=" + isFolder();
  }
}
