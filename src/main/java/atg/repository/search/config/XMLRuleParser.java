package atg.repository.search.config;

/**
 * Defines the XML parser callback interface for handling XML elements. As the
 * XML parser (SAX) finds elements to handle, it delegates.
 *@beaninfo avalabel: The XMLRuleParser interface defines the XML parser 
 * callback for handling XML elements of Search Engine dimension properties.
 * 
 * 
 * @version $Revision: #2 $
 */
public interface XMLRuleParser {
	/**
	 * Version information
	 */
	public static final String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/XMLRuleParser.java#2 $$Change: 651448 $";

	/**
	 * Rule start callback method.
	 */
	public void startRule();

	/**
	 * Expression callback method.
	 * 
	 * @param pId
	 *            the id attribute value
	 * @param pExpression
	 *            the name attribute value
	 * @param pOperator
	 *            the character content of the expression element
	 * @param pChoice
	 *            the choice attribute value
	 * @param pText
	 *            the text attribute value
	 */
	public void nextExpression(String pId,
			String pExpression,
			String pOperator,
			String pChoice,
			String pText);

	/**
	 * Rule end callback method.
	 */
	public void endRule();
}
