package atg.repository.search.config;

import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.List;

/**
 * An interface describing the behaviour a search dimension
 * <p>
 * Disabled dimensions are reported through isDisabled(), and SearchDimensionManagerService
 * leaves them out of its array, its map and its lookup by name, so callers of that service
 * never see one. getDimensionValues() may prune values, while getAllDimensionValues() returns
 * every value. The three dimensionMatchesValue overloads test the same dimension value against
 * a request, a search value or a repository item. Each implementation decides on its own what
 * a match means for each of them.
 * 
 * @beaninfo avalabel: The SearchDimension interface describes the behavior of a search dimension.
 * @see atg.repository.search.config.SearchDimensionManagerService
 * @see atg.repository.search.config.GenericDimensionService
 * @see atg.repository.search.config.LanguageDimensionService
 *
 */
 
public interface SearchDimension {
	/** CVS revision string. */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchDimension.java#2 $$Change: 651448 $";
  /**
   * Return the name of the dimension (i.e. the value by which the dimension outside of its class)
   */
  public String getDimensionName();

  /**
   * Return the name of the dimension
   */
  public String getDisplayName();

  /**
   * Return a list of the Dimension values
   */
  public List getDimensionValues();

  /**
   * Return a list of all the Dimension values, without pruning as in getDimensionValues()
   */
  public List getAllDimensionValues();

  /**
   * Return the display name of the Dimension Value specified by pDimensionValue
   * @param pDimensionValue - the dimension to return the display name of
   */
  public String getDimensionValueDisplayName(String pDimensionValue);

  /**
   * Returns true if current user contains the dimension value specified by pDimensionValue
   * @param pRequest - the Dynamo request that this is being called in the context of
   * @param pDimensionValue - the dimension to check the user for
   *
   */
  public boolean dimensionMatchesValue(DynamoHttpServletRequest pRequest, String pDimensionValue);

  /**
   * Returns true if the specified searchValue contains the dimension value specified by pDimensionValue
   * @param pSearchValue the search value
   * @param pDimensionValue the dimension to check the search value for
   */
  public boolean dimensionMatchesValue(String pSearchValue, String pDimensionValue);

  /**
   * Returns true if the specified RepositoryItem contains the dimension value specified by pDimensionValue
   * @param pItem a Repository item
   * @param pDimensionValue the dimension to check the item for
   */
  public boolean dimensionMatchesValue(RepositoryItem pItem, String pDimensionValue);
  
  /**
   * Returns true if the SearchDimension depends from shopper's profile
   * Returns false otherwise
   */
  public boolean isProfileBased();
  
  /**
   * Return true if this search dimension is not supported, i.e. it's component does not exist. Returns false otherwise.
   * @return true if this search dimension is not supported, i.e. it's component does not exist. Returns false otherwise.
   */
  boolean isDisabled();

}
