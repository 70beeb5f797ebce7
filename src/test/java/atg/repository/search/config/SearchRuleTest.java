/*
 * Tests how SearchRuleHandler feeds a rule's XML to an XMLRuleParser, the attribute map each
 * SearchRulePattern type builds, SearchRuleCondition equality and text form, and the standard rule
 * parser. Each test builds its own objects, and no state is shared between them.
 */
package atg.repository.search.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * Tests reading a rule's XML, rule patterns, rule conditions and the standard rule parser.
 */
public class SearchRuleTest {
	/**
	 * Each expression is passed on with its own attributes and text only; text outside an
	 * expression is dropped.
	 */
	@Test
	public void handlerCallsParserOncePerExpression() throws Exception {
		// Recording every callback in one list lets a single comparison check both order and
		// arguments.
		final List<String> calls = new ArrayList<String>();
		SearchRuleHandler handler = new SearchRuleHandler();
		handler.setXMLRuleParser(new XMLRuleParser() {
			public void startRule() {
				calls.add("start");
			}

			public void nextExpression(String pId, String pExpression, String pOperator, String pChoice, String pText) {
				calls.add(pId + "|" + pExpression + "|" + pOperator + "|" + pChoice + "|" + pText);
			}

			public void endRule() {
				calls.add("end");
			}
		});
		// The first expression has a leading space in its body and both optional attributes. Stray
		// text sits between the expressions, and the second expression has neither choice nor
		// text.
		String xml = "<rule><expression id='1' name='color' choice='any' text='red'> eq</expression>outside"
				+ "<expression id='2' name='size'>lt</expression></rule>";
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
		// The operator keeps its leading space, absent attributes arrive as null, and the stray
		// outside text produces no call.
		assertEquals("[start, 1|color| eq|any|red, 2|size|lt|null|null, end]", calls.toString());
	}

	/** Each type has its balancing attributes; value alone means atleast; equality needs both. */
	@Test
	public void patternAttributesFollowType() {
		SearchRule rule = new SearchRule("r", null, null);
		// Type ONLY_EXACT sets bOnly to TRUE and bTerm to literal.
		rule.addPattern("shoes", SearchRulePattern.PATTERN_TYPE_ONLY_EXACT);
		SearchRulePattern equal = (SearchRulePattern) rule.getPatterns().get(0);
		assertEquals(Boolean.TRUE, equal.getAttributes().get("bOnly"));
		assertEquals("literal", equal.getAttributes().get("bTerm"));
		// Each type sets its own flag: atleast gives bAny TRUE, all gives bAny FALSE, advanced
		// gives bSyntax and exact gives bAdjacent. An unknown type leaves the map empty.
		assertEquals(Boolean.TRUE, new SearchRulePattern("x", "atleast").getAttributes().get("bAny"));
		assertEquals(Boolean.FALSE, new SearchRulePattern("x", "all").getAttributes().get("bAny"));
		assertEquals(Boolean.TRUE, new SearchRulePattern("x", "advanced").getAttributes().get("bSyntax"));
		assertEquals(Boolean.TRUE, new SearchRulePattern("x", "exact").getAttributes().get("bAdjacent"));
		assertTrue(new SearchRulePattern("x", "other").getAttributes().isEmpty());

		// A bare value takes type atleast, so the two patterns are equal.
		assertEquals(new SearchRulePattern("shoes", "atleast"), new SearchRulePattern("shoes"));
		assertFalse(new SearchRulePattern("shoes", "exact").equals(new SearchRulePattern("shoes", "equal")));
		assertFalse(new SearchRulePattern("shoes").equals(new SearchRulePattern("boots")));
		// A null value simply compares unequal, with no exception.
		assertFalse(new SearchRulePattern(null).equals(new SearchRulePattern("boots")));
	}

	/** Conditions are equal only when type, property, operator, operand and case all match. */
	@Test
	public void conditionsCompareEveryField() {
		SearchRule rule = new SearchRule("r", null, null);
		rule.getConditionStack().push(new SearchRuleCondition("property", "color", "eq", "red"));
		SearchRuleCondition condition = (SearchRuleCondition) rule.getConditionStack().peek();
		assertEquals(new SearchRuleCondition("property", "color", "eq", "red"), condition);
		assertFalse(condition.equals(new SearchRuleCondition("property", "color", "eq", "blue")));
		assertFalse(condition.equals(new SearchRuleCondition("property", "color", "ne", "red")));
		assertFalse(condition.equals(new SearchRuleCondition(null, "color", "eq", "red")));
		SearchRuleCondition caseSensitive = new SearchRuleCondition("property", "color", "eq", "red");
		// Case is set as a string, and changing it alone breaks equality.
		caseSensitive.setConditionCase("true");
		assertFalse(condition.equals(caseSensitive));
		// Case prints as false because it was never set on this condition.
		assertEquals("Condition[type=property,property=color,operator=eq,case=false,operand=red]", condition.toString());
	}

	/** The standard parser gives a new empty list on each call. */
	@Test
	public void standardParserGivesNewEmptyList() {
		SearchConfigurationRuleParser parser = new StandardSearchConfigurationRuleParser();
		List rules = parser.parseRules(null);
		assertTrue(rules.isEmpty());
		// Each call returns a new list, so one caller changing its list does not affect another.
		assertNotSame(rules, parser.parseRules(null));
	}
}
