package atg.repository.search.config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class containing information about the balancing criteria of a SearchRule.
 *@beaninfo avalabel: The SearchRulePattern class maintains information
 *                    about the balancing criteria of a SearchRule.
 * 
 */
public class SearchRulePattern {
	/** CVS version string. */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchRulePattern.java#2 $$Change: 651448 $";

	/** Search rule pattern type. "all" search rule pattern type. */
	public static final String PATTERN_TYPE_ALL = "all";
	/** Search rule pattern type. "atleast" search rule pattern type. */
	public static final String PATTERN_TYPE_ATLEST = "atleast";
	/** Search rule pattern type. "exact" search rule pattern type. */
	public static final String PATTERN_TYPE_EXACT = "exact";
	/** Search rule pattern type. "equal" search rule pattern type. */
	public static final String PATTERN_TYPE_ONLY_EXACT = "equal";
	/** Search rule pattern type. "advanced" search rule pattern type. */
	public static final String PATTERN_TYPE_ADVANCED = "advanced";

	/**
	 * A SearchRulePattern is a simple name-value map of balancing criteria.
	 * 
	 * Search rule pattern type. "bAny" search rule pattern attribute. */
	private static final String ATTR_ANY = "bAny";
	/** Search rule pattern type. "bOnly" search rule pattern attribute. */
	private static final String ATTR_ONLY = "bOnly";
	/** Search rule pattern type. "bOrder" search rule pattern attribute. */
	private static final String ATTR_ORDER = "bOrder";
	/**
	 * Search rule pattern type. "bAdjacent" search rule pattern attribute.
	 */
	private static final String ATTR_ADJACENT = "bAdjacent";
	/** Search rule pattern type. "bSyntax" search rule pattern attribute. */
	private static final String ATTR_SYNTAX = "bSyntax";
	/** Search rule pattern type. "bTerm" search rule pattern attribute. */
	private static final String ATTR_TERM = "bTerm";

	/** Search rule pattern type. "literal" search rule pattern term. */
	private static final String TERM_LITERAL = "literal";
	/** Search rule pattern type. "normal" search rule pattern term. */
	private static final String TERM_NORMAL = "normal";

	/** Search rule pattern type. "mAttributes" search rule pattern. */
	private Map mAttributes;
	/** The search rule value. */
	private String mValue;

	/**
	 * 
	 * @param pValue
	 *            the pattern value
	 * @param pType
	 *            the pattern type
	 */
	@SuppressWarnings("boxing")
	public SearchRulePattern(String pValue, String pType) {
		// Every known type sets all six attributes. A null or unrecognised type leaves the map
		// empty, and such a pattern equals only other empty-attribute patterns with the same
		// value.
		mValue = pValue;
		mAttributes = new HashMap();
		// "all" and "atleast" differ only in bAny, false here and true there. Both use normal
		// terms and no order, adjacency or syntax.
		if (PATTERN_TYPE_ALL.equals(pType)) {
			mAttributes.put(ATTR_TERM, TERM_NORMAL);
			mAttributes.put(ATTR_ONLY, Boolean.FALSE);
			mAttributes.put(ATTR_ORDER, Boolean.FALSE);
			mAttributes.put(ATTR_ADJACENT, Boolean.FALSE);
			mAttributes.put(ATTR_ANY, Boolean.FALSE);
			mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);
		} else if (PATTERN_TYPE_ATLEST.equals(pType)) {
			mAttributes.put(ATTR_TERM, TERM_NORMAL);
			mAttributes.put(ATTR_ANY, Boolean.TRUE);
			mAttributes.put(ATTR_ONLY, Boolean.FALSE);
			mAttributes.put(ATTR_ORDER, Boolean.FALSE);
			mAttributes.put(ATTR_ADJACENT, Boolean.FALSE);
			mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);
		} else if (PATTERN_TYPE_EXACT.equals(pType)) {
			mAttributes.put(ATTR_ANY, Boolean.FALSE);
			mAttributes.put(ATTR_ONLY, Boolean.FALSE);
			mAttributes.put(ATTR_TERM, TERM_LITERAL);
			mAttributes.put(ATTR_ORDER, Boolean.TRUE);
			mAttributes.put(ATTR_ADJACENT, Boolean.TRUE);
			mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);
		} else if (PATTERN_TYPE_ONLY_EXACT.equals(pType)) {
			mAttributes.put(ATTR_ANY, Boolean.FALSE);
			mAttributes.put(ATTR_ONLY, Boolean.TRUE);
			mAttributes.put(ATTR_TERM, TERM_LITERAL);
			mAttributes.put(ATTR_ORDER, Boolean.TRUE);
			mAttributes.put(ATTR_ADJACENT, Boolean.TRUE);
			mAttributes.put(ATTR_SYNTAX, Boolean.FALSE);
		} else if (PATTERN_TYPE_ADVANCED.equals(pType)) {
			mAttributes.put(ATTR_TERM, TERM_NORMAL);
			mAttributes.put(ATTR_ANY, Boolean.FALSE);
			mAttributes.put(ATTR_ONLY, Boolean.FALSE);
			mAttributes.put(ATTR_ORDER, Boolean.FALSE);
			mAttributes.put(ATTR_ADJACENT, Boolean.FALSE);
			mAttributes.put(ATTR_SYNTAX, Boolean.TRUE);
		}
	}

	/** Default constructor of a "atleast" type search rule pattern. */
	public SearchRulePattern(String pValue) {
		// A pattern built with a value alone gets the "atleast" attributes.
		this(pValue, PATTERN_TYPE_ATLEST);
	}

	/**
	 * Return this pattern's attributes.
	 * 
	 * @return this pattern's attributes.
	 */
	public Map getAttributes() {
		return mAttributes;
	}

	/**
	 * Sets the value.
	 * 
	 * @param pValue
	 *            the value.
	 */
	public void setValue(String pValue) {
		mValue = pValue;
	}

	/**
	 * Return this pattern's value.
	 * 
	 * @return this pattern's value.
	 */
	public String getValue() {
		return mValue;
	}

	@SuppressWarnings("nls")
	public String toString() {
		StringBuffer sb = new StringBuffer("SearchRulePattern[ ");
		// HashMap iteration order is not fixed, and entries are written with no separator, for
		// example "SearchRulePattern[ bAny=truebOnly=false ]". The pattern value is not printed.
		Iterator entries = mAttributes.entrySet().iterator();
		while (entries.hasNext()) {
			Map.Entry entry = (Map.Entry) entries.next();
			sb.append(entry.getKey());
			sb.append('=');
			sb.append(entry.getValue());
		}
		sb.append(" ]");
		return sb.toString();
	}

	public boolean equals(Object o) {
		if (o == null || !(o instanceof SearchRulePattern)) {
			return false;
		}

		SearchRulePattern p = (SearchRulePattern) o;

		// A pattern with a null value equals only another pattern with a null value and the same
		// attributes.
		if (mValue == null && p.getValue() != null) {
			return false;
		}

		// Patterns with the same value but different types are unequal, because their attribute
		// maps differ.
		return (mValue == null || mValue.equals(p.getValue())) && mAttributes.equals(p.getAttributes());
	}
}
