package atg.repository.search.config;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Search dimensions rule handler
 * @beaninfo avalabel: The SearchRuleHandler class defines 
 * search dimension rule handlers.
 * 
 * @see atg.repository.search.config.XMLRuleParser
 */
public class SearchRuleHandler extends DefaultHandler {
	/** CVS Revision string. */
	public static String CLASS_VERSION = "$Id: //product/DAF/version/10.0.3/Search/common/src/classes/atg/repository/search/config/SearchRuleHandler.java#2 $$Change: 651448 $";

	/** The "expression" strings used by this class in it's XML handling. */
	private static final String EXPRESSION_NAME = "expression";

	/** The "id" strings used by this class in it's XML handling. */
	private static final String ID_NAME = "id";

	/** The "choice" strings used by this class in it's XML handling. */
	private static final String CHOICE_NAME = "choice";

	/** The "text" strings used by this class in it's XML handling. */
	private static final String TEXT_NAME = "text";

	/** The "name" strings used by this class in it's XML handling. */
	private static final String NAME = "name";

	/** The StringBuffer 64 characters. */
	private final StringBuffer mValue = new StringBuffer(64);

	/** The id. */
	private String mId = null;

	/** The name. */
	private String mName = null;

	/** The choice. */
	private String mChoice = null;

	/** The text. */
	private String mText = null;

	/** Indicates if need to collect chars. */
	private boolean mNeedCollectChars = false;

	/**
	 * The XMLRuleParser reference.
	 */
	protected XMLRuleParser mXMLRuleParser = null;

	/**
	 * Get the XMLRuleParser reference.
	 * 
	 * @return the XMLRuleParser reference.
	 * 
	 * @beaninfo expert: true description: the XMLRuleParser component used to
	 *           handle Search Engine XML properties.
	 */
	public XMLRuleParser getXMLRuleParser() {
		return mXMLRuleParser;
	}

	/**
	 * Set the XMLRuleParser reference.
	 * 
	 * @param pXMLRuleParser
	 *            the XMLRuleParser reference.
	 * 
	 * @beaninfo expert: true description: the XMLRuleParser component used to
	 *           handle Search Engine XML properties.
	 */
	public void setXMLRuleParser(XMLRuleParser pXMLRuleParser) {
		mXMLRuleParser = pXMLRuleParser;
	}

	/**
	 * Default constructor.
	 */
	public SearchRuleHandler() {
		super();
	}

	/**
	 * Receive notification of the beginning of an XML document.
	 * 
	 * @throws org.xml.sax.SAXException,
	 *             any SAX exception, possibly wrapping another exceptions.
	 * 
	 * @see org.xml.sax.ContentHandler#startDocument
	 */
	public void startDocument() throws SAXException {
		// Each parsed document brackets exactly one rule between startRule and endRule. An
		// XMLRuleParser must be set before parsing starts, or these callbacks fail on a null
		// reference.
		getXMLRuleParser().startRule();
		return;
	}

	/**
	 * Receive notification of the end of an XML document.
	 * 
	 * @throws org.xml.sax.SAXException,
	 *             any SAX exception, possibly wrapping another exceptions.
	 * 
	 * @see org.xml.sax.ContentHandler#endDocument
	 */
	public void endDocument() throws SAXException {
		getXMLRuleParser().endRule();
		return;
	}

	/**
	 * Starting element.
	 * 
	 * @param pUri
	 *            the namespace URI (can be null) of the element giving the
	 *            change.
	 * @param pLocalName
	 *            the local name (can be null) of the element giving the change.
	 * @param pName
	 *            the qualified name of the element giving the change.
	 * @param pAttributes
	 *            the attributes attached to the element. The attributes object
	 *            only valid for the duration of the method call.
	 * 
	 * @throws org.xml.sax.SAXException,
	 *             any SAX exception, possibly wrapping another exceptions.
	 * 
	 * @see org.xml.sax.ContentHandler#startElement
	 */
	public void startElement(String pUri,
			String pLocalName,
			String pName,
			Attributes pAttributes) throws SAXException {

		// Only "expression" elements are handled, and they are matched by qualified name. A
		// prefixed name such as "x:expression" does not match.
		if (EXPRESSION_NAME.equals(pName)) {
			// All per-expression state is cleared, so an attribute missing on this element never
			// carries over from the previous expression.
			mId = null;
			mName = null;
			mChoice = null;
			mText = null;
			mValue.setLength(0);

			if (pAttributes != null) {
				for (int i = 0; i < pAttributes.getLength(); i++) {
					String aName = pAttributes.getLocalName(i);
					// SAX parsers without namespace processing may report an empty local name; in
					// that case the qualified name is used.
					if ("".equals(aName))
						aName = pAttributes.getQName(i);
					// Attributes other than id, name, choice and text are ignored.
					if (aName.equals(ID_NAME))
						mId = pAttributes.getValue(i);
					else if (aName.equals(NAME))
						mName = pAttributes.getValue(i);
					else if (aName.equals(CHOICE_NAME))
						mChoice = pAttributes.getValue(i);
					else if (aName.equals(TEXT_NAME))
						mText = pAttributes.getValue(i);
				}
			}

			// Text is collected only from the start of an expression to its end; character data
			// anywhere else is dropped.
			mNeedCollectChars = true;
		}

		return;
	}

	/**
	 * Ending element.
	 * 
	 * @param pUri
	 *            the namespace URI (can be null) of the element giving the
	 *            change.
	 * @param pLocalName
	 *            the local name (can be null) of the element giving the change.
	 * @param pName
	 *            the qualified name of the element giving the change.
	 * 
	 * @throws org.xml.sax.SAXException,
	 *             any SAX exception, possibly wrapping another exceptions.
	 * 
	 * @see org.xml.sax.ContentHandler#endElement
	 */
	public void endElement(String pUri, String pLocalName, String pName) throws SAXException {
		if (EXPRESSION_NAME.equals(pName)) {
			// Collection stops here, so text that follows this element, up to the next expression,
			// is not appended to the buffer.
			mNeedCollectChars = false;

			// The element's untrimmed text is passed in the position XMLRuleParser calls
			// pOperator. For example, <expression id="1" name="n">eq</expression> becomes
			// nextExpression("1", "n", "eq", null, null).
			getXMLRuleParser().nextExpression(mId, mName, mValue.toString(), mChoice, mText);
		}
		return;
	}

	/**
	 * Receive notification of character data.
	 * 
	 * @param pChars
	 *            the characters from the XML document.
	 * @param pStart
	 *            the start position in the array.
	 * @param pLength
	 *            the number of characters to read from the array.
	 * 
	 * @throws org.xml.sax.SAXException,
	 *             any SAX exception, possibly wrapping another exceptions.
	 * 
	 * @see org.xml.sax.ContentHandler#characters
	 */
	public void characters(char[] pChars, int pStart, int pLength) throws SAXException {
		if (mNeedCollectChars) {
			// SAX may split one text run across several calls, so each chunk is appended rather
			// than replacing the buffer.
			mValue.append(pChars, pStart, pLength);
		}

		return;
	}

}
