package atg.repository.search.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Class containing information about a set of conditions and actions.
 *@beaninfo avalabel: The SearchRule class maintains information about a set of conditions 
 *                    and actions.
 */
public class SearchRule {
	/** CVS Version string. */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchRule.java#2 $$Change: 651448 $";

	/** Search rule type. "suppress" search rule type. */
	public static final String RULE_TYPE_SUPPRESS = "suppress";
	/** Search rule type. "redirect" search rule type. */
	public static final String RULE_TYPE_REDIRECT = "redirect";
	/** Search rule type. "navigate" search rule type. */
	public static final String RULE_TYPE_NAVIGATE = "navigate";
	/** Search rule type. "trigger" search rule type. */
	public static final String RULE_TYPE_TRIGGER = "trigger";
	/** Search rule type. "top" search rule type. */
	public static final String RULE_TYPE_TOP = "top";
	/** Search rule type. "bottom" search rule type. */
	public static final String RULE_TYPE_BOTTOM = "bottom";

	/** The rule id. */
	private String mId;
	/** The XML defining the query conditions. */
	private String mQueryXML;
	/** The XML defining the rule actions. */
	private String mActionXML;
	/**
	 * The RULE_TYPE_* constants name the values meant for this field, but setType accepts any
	 * string without checking it.
	 */
	private String mType;
	private List mPatterns = new ArrayList();
	private String mText;
	/**
	 * A rule is positive unless setPositive(false) is called.
	 */
	private boolean mPositive = true;
	/**
	 * The getter hands out this live stack, so pushes and pops made by callers change the rule's
	 * own state.
	 */
	private Stack mConditionStack = new Stack();

	/** Create a new SearchRule. */
	public SearchRule(String pId, String pQueryXML, String pActionXML) {
		// The constructor goes through the setters, so subclass overrides of them also apply
		// during construction.
		setId(pId);
		setQueryXML(pQueryXML);
		setActionXML(pActionXML);
	}

	/** Return the rule id. */
	public String getId() {
		return mId;
	}

	/** Sets the rule id. */
	public void setId(String pId) {
		mId = pId;
	}

	/** Return the query xml. */
	public String getQueryXML() {
		return mQueryXML;
	}

	/** Sets the query xml. */
	public void setQueryXML(String pQueryXML) {
		mQueryXML = pQueryXML;
	}

	/** Return the action xml. */
	public String getActionXML() {
		return mActionXML;
	}

	/** Sets the action xml. */
	public void setActionXML(String pActionXML) {
		mActionXML = pActionXML;
	}

	public String getText() {
		return mText;
	}

	public void setText(String pText) {
		mText = pText;
	}

	public String getType() {
		return mType;
	}

	public void setType(String pType) {
		mType = pType;
	}

	public boolean isPositive() {
		return mPositive;
	}

	public void setPositive(boolean pPositive) {
		mPositive = pPositive;
	}

	public Stack getConditionStack() {
		return mConditionStack;
	}

	public void setConditionStack(Stack pConditionStack) {
		mConditionStack = pConditionStack;
	}

	public void addPattern(String value, String type) {
		// A type that matches none of the SearchRulePattern type constants yields a pattern whose
		// attribute map is empty.
		addPattern(new SearchRulePattern(value, type));
	}

	public void addPattern(SearchRulePattern pPattern) {
		mPatterns.add(pPattern);
	}

	public List getPatterns() {
		// This returns the live list, so adding to it changes the rule. setPatterns stores the
		// reference it is given, and a null list would make addPattern throw.
		return mPatterns;
	}

	public void setPatterns(List pPatterns) {
		mPatterns = pPatterns;
	}
}
