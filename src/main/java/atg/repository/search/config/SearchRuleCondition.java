package atg.repository.search.config;

/**
 * A SearchRuleCondition defines the criteria a 
 * SearchRule will be compared against.
 * 
 * @beaninfo avalabel: The SearchRuleCondition class defines the criteria 
 *                     SearchRule will compare against.
 * @see atg.repository.search.config.SearchRule
 */
public class SearchRuleCondition {
	/** CVS version string. */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchRuleCondition.java#2 $$Change: 651448 $";

	/** Condition type. */
	private String mConditionType;

	/** The condition property. */
	private String mConditionProperty;

	/** Condition operator. */
	private String mConditionOperator;

	/** Condition operand. */
	private String mConditionOperand;

	/**
	 * Create a new SearchRuleCondition with the given type, property, operator
	 * and operand.
	 * 
	 * @param pType
	 *            the condition type
	 * @param pProperty
	 *            the condition property
	 * @param pOperator
	 *            the condition operator
	 * @param pOperand
	 *            the condition operand
	 */
	public SearchRuleCondition(String pType, String pProperty,
			String pOperator, String pOperand) {
		// The case flag is not a constructor argument and stays at its default of "false" until
		// setConditionCase is called.
		mConditionType = pType;
		mConditionProperty = pProperty;
		mConditionOperator = pOperator;
		mConditionOperand = pOperand;
	}

	public String getConditionType() {
		return mConditionType;
	}

	public void setConditionType(String pConditionType) {
		mConditionType = pConditionType;
	}

	public String getConditionProperty() {
		return mConditionProperty;
	}

	public void setConditionProperty(String pConditionProperty) {
		mConditionProperty = pConditionProperty;
	}

	public String getConditionOperator() {
		return mConditionOperator;
	}

	public void setConditionOperator(String pConditionOperator) {
		mConditionOperator = pConditionOperator;
	}

	public String getConditionOperand() {
		return mConditionOperand;
	}

	public void setConditionOperand(String pConditionOperand) {
		mConditionOperand = pConditionOperand;
	}

	/**
	 * The case flag is held as text. equals compares it as a string, so "FALSE" and "false" count
	 * as different.
	 */
	private String mConditionCase = "false";

	public String getConditionCase() {
		return mConditionCase;
	}

	public void setConditionCase(String pConditionCase) {
		mConditionCase = pConditionCase;
	}

	/**
	 * Two conditions are equal only when all five fields match, with a null field matching only
	 * null.
	 */
	public boolean equals(Object o) {
		if (o == null || !(o instanceof SearchRuleCondition)) {
			return false;
		}

		SearchRuleCondition c = (SearchRuleCondition) o;

		// Each field comparison is null-safe. The &= chain still evaluates every field, but the
		// result cannot return to true once any field differs.
		boolean result = (mConditionType == null ? c.getConditionType() == null : mConditionType
				.equals(c.getConditionType()));
		result &= (mConditionProperty == null ? c.getConditionProperty() == null : mConditionProperty
				.equals(c.getConditionProperty()));
		result &= (mConditionOperand == null ? c.getConditionOperand() == null : mConditionOperand
				.equals(c.getConditionOperand()));
		result &= (mConditionOperator == null ? c.getConditionOperator() == null : mConditionOperator
				.equals(c.getConditionOperator()));
		result &= (mConditionCase == null ? c.getConditionCase() == null : mConditionCase
				.equals(c.getConditionCase()));

		return result;
	}

	/**
	 * Example output: Condition[type=t,property=p,operator=eq,case=false,operand=x]. The capacity
	 * of 64 is only a starting size; the buffer grows as needed.
	 */
	public String toString() {
		StringBuffer res = new StringBuffer(64);
		res.append("Condition[type=").append(mConditionType);
		res.append(",property=").append(mConditionProperty);
		res.append(",operator=").append(mConditionOperator);
		res.append(",case=").append(mConditionCase);
		res.append(",operand=").append(mConditionOperand).append(']');
		return res.toString();
	}
}
