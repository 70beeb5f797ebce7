package atg.repository.search.config;

import atg.nucleus.GenericService;
import atg.repository.RepositoryItem;

import java.util.List;

/**
 * Base class of search dimension components. It gives the display name and disabled
 * properties, and the matches on a search value and on a repository item; a subclass gives
 * the dimension's name, values and request match.
 * 
 * @beaninfo avalabel: The GenericDimensionService class is the base of search dimension
 *           components.
 * @see atg.repository.search.config.SiteDimensionService
 * @see atg.repository.search.config.LanguageDimensionService
 */
public abstract class GenericDimensionService extends GenericService implements SearchDimension {
	/** The display name of the dimension. */
	private String mDisplayName;

	/** Whether the dimension is disabled. */
	private boolean mDisabled = false;

	/**
	 * Return the display name of the dimension.
	 */
	public String getDisplayName() {
		return mDisplayName;
	}

	/**
	 * Set the display name of the dimension.
	 * 
	 * @param pDisplayName the display name
	 */
	public void setDisplayName(String pDisplayName) {
		mDisplayName = pDisplayName;
	}

	/**
	 * Return true if the dimension is disabled; false unless set.
	 */
	public boolean isDisabled() {
		return mDisabled;
	}

	/**
	 * Set whether the dimension is disabled.
	 * 
	 * @param pDisabled true if the dimension is disabled
	 */
	public void setDisabled(boolean pDisabled) {
		mDisabled = pDisabled;
	}

	/**
	 * Return all the dimension values: those of getDimensionValues(), since nothing is pruned
	 * here.
	 */
	public List getAllDimensionValues() {
		return getDimensionValues();
	}

	/**
	 * Returns true if the search value is the dimension value.
	 * 
	 * @param pSearchValue the search value
	 * @param pDimensionValue the dimension value
	 */
	public boolean dimensionMatchesValue(String pSearchValue, String pDimensionValue) {
		return pSearchValue != null && pSearchValue.equals(pDimensionValue);
	}

	/**
	 * Returns true if the item's repository id is the dimension value.
	 * 
	 * @param pItem a repository item
	 * @param pDimensionValue the dimension value
	 */
	public boolean dimensionMatchesValue(RepositoryItem pItem, String pDimensionValue) {
		return pItem != null && pItem.getRepositoryId().equals(pDimensionValue);
	}
}
