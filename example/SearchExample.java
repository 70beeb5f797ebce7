/*
 * Runs the search configuration and search testing library from main: it builds each component in
 * code, sets its properties, and prints one numbered line per job. Control goes straight down
 * main, and later steps rely on earlier set-up. The rule from step 2 is reused in steps 3 and 5.
 * The site manager and current site context from step 7 feed both the site dimension and the
 * testing service. The two environments registered on RoutingSystemService's static home feed the
 * locale and environment-name lookups of step 13. searchEnvironment builds each of those
 * environments with a single partition.
 */
import atg.core.i18n.MultiBundleFormatter;
import atg.multisite.Site;
import atg.multisite.SiteContext;
import atg.multisite.SiteContextManager;
import atg.multisite.SiteManager;
import atg.repository.RepositoryItem;
import atg.repository.search.config.LanguageDimensionService;
import atg.repository.search.config.SearchConfigurationMerger;
import atg.repository.search.config.SearchDimension;
import atg.repository.search.config.SearchDimensionManagerService;
import atg.repository.search.config.SearchRule;
import atg.repository.search.config.SearchRuleCondition;
import atg.repository.search.config.SearchRuleHandler;
import atg.repository.search.config.SearchRulePattern;
import atg.repository.search.config.SiteDimensionService;
import atg.repository.search.config.StandardSearchConfigurationRuleParser;
import atg.repository.search.config.VisitedSearchDimensionNode;
import atg.repository.search.config.XMLRuleParser;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.multisite.SiteIndexInfoService;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.RoutingSystemService;
import atg.repository.search.testing.SearchTestingEnvironment;
import atg.repository.search.testing.SearchTestingService;
import atg.repository.search.testing.SearchTestingUIPropertyMapping;
import atg.servlet.DynamoHttpServletRequest;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Does the platform container's part for the library: it creates the components, sets their
 * properties as configuration would, wires the host's stand-ins with a little data, and calls
 * each job once, printing what comes back.
 */
public class SearchExample {
	/**
	 * Run each job once.
	 * 
	 * @param pArgs not used
	 */
	public static void main(String[] pArgs) throws Exception {
		// The user's locale, which ServletUtil's stand-in takes from the JVM.
		Locale.setDefault(Locale.US);

		// 1. Read a rule's XML, with this caller's own XMLRuleParser.
		SearchRuleHandler handler = new SearchRuleHandler();
		// The handler hands each parse event to this parser. SearchRuleTest expects startRule
		// first, then one nextExpression per expression element in document order, then endRule.
		handler.setXMLRuleParser(new XMLRuleParser() {
			public void startRule() {
				System.out.println("1. startRule");
			}

			// The id, name, choice and text values come from the element's attributes, and an
			// absent attribute arrives as null. The operator is the element's body text, kept
			// verbatim.
			public void nextExpression(String pId, String pExpression, String pOperator, String pChoice, String pText) {
				System.out.println("1. nextExpression id=" + pId + " name=" + pExpression + " operator=" + pOperator
						+ " choice=" + pChoice + " text=" + pText);
			}

			public void endRule() {
				System.out.println("1. endRule");
			}
		});
		// Traced through the handler, the first expression gives id=1 name=category operator=eq
		// choice=any text=null. The second gives id=2 name=brand operator=contains choice=null
		// text=acme.
		String xml = "<rule><expression id=\"1\" name=\"category\" choice=\"any\">eq</expression>"
				+ "<expression id=\"2\" name=\"brand\" text=\"acme\">contains</expression></rule>";
		// The SAX parse calls the handler synchronously, so all step 1 lines print before step 2
		// starts.
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);

		// 2. Describe a rule's patterns.
		SearchRule rule = new SearchRule("r1", "<query/>", "<action/>");
		// The pattern is added by value with an explicit type constant, next to the
		// single-argument pattern added below.
		rule.addPattern("red shoes", SearchRulePattern.PATTERN_TYPE_EXACT);
		// A pattern built from a value alone takes the type atleast, as SearchRuleTest asserts.
		rule.addPattern(new SearchRulePattern("boots"));
		// Pattern equality compares both value and type. Since a bare "boots" has type atleast,
		// the printed comparison is true.
		System.out.println("2. patterns " + rule.getPatterns() + ", value-only equals atleast: "
				+ new SearchRulePattern("boots").equals(new SearchRulePattern("boots", "atleast")));

		// 3. Compare rule conditions.
		SearchRuleCondition condition = new SearchRuleCondition("property", "color", "eq", "red");
		// The rule's condition stack is used as a plain stack here, so peek on the next line
		// returns the condition just pushed.
		rule.getConditionStack().push(condition);
		// Conditions compare type, property, operator, operand and case, and case defaults to
		// false. A fresh copy with the same four arguments therefore prints true.
		System.out.println("3. " + rule.getConditionStack().peek() + " equals a copy: "
				+ condition.equals(new SearchRuleCondition("property", "color", "eq", "red")));

		// 4 and 5. Merge synonym sets and rule sets.
		SearchConfigurationMerger merger = new SearchConfigurationMerger();
		// Base synsets come first and the segment's follow, so this prints [shoe,boot,
		// red,crimson].
		System.out.println("4. synsets " + merger.mergeSynsets(Arrays.asList("shoe,boot"), Arrays.asList("red,crimson")));
		// mergeRules puts the segment rules first, then each base rule whose id is not in the
		// disabled set. With base r1 and r2, segment s1 and r1 disabled, the result is s1 then r2.
		List merged = merger.mergeRules(Arrays.asList(rule, new SearchRule("r2", null, null)),
				Arrays.asList(new SearchRule("s1", null, null)), new HashSet(Arrays.asList("r1")));
		System.out.print("5. rules");
		// The merged list is raw, so each element is cast back to SearchRule to read its id.
		for (Object r : merged) {
			System.out.print(" " + ((SearchRule) r).getId());
		}
		System.out.println();

		// 6. Parse the configuration's rules.
		System.out.println("6. standard parser rules " + new StandardSearchConfigurationRuleParser().parseRules(null));

		// 7 to 10. The dimensions, with three sites and a current site context.
		Site en = new Site("storeUS", "US Store");
		Site fr = new Site("storeFR", "French Store");
		Site outlet = new Site("outlet", "Outlet");
		// The site dimension follows this manager: once multisite is off, SearchDimensionTest
		// shows the site dimension reported as disabled and dropped from the dimension manager.
		SiteManager siteManager = new SiteManager();
		siteManager.setMultisiteEnabled(true);
		// The order given here is the order of the site dimension's values, so step 8 lists
		// storeUS, storeFR, outlet.
		siteManager.setAllSites(new RepositoryItem[] { en, fr, outlet });
		// The current site context holds storeUS and outlet. A request then matches both of those
		// sites and not storeFR.
		SiteContextManager.setCurrentSiteContext(new SiteContext(en, outlet));

		SiteDimensionService siteDimension = new SiteDimensionService();
		siteDimension.setSiteManager(siteManager);
		siteDimension.setDisplayName("Site");
		LanguageDimensionService languageDimension = new LanguageDimensionService();
		languageDimension.setLanguages(new String[] { "en", "fr" });
		languageDimension.setDisplayName("Language");
		// The dimension manager lists only dimensions that are not disabled. When none are left,
		// the test expects null rather than an empty array or map.
		SearchDimensionManagerService manager = new SearchDimensionManagerService();
		manager.setSearchDimensions(new SearchDimension[] { siteDimension, languageDimension });
		// The language dimension is also set on its own, so getLanguageDimensionService returns it
		// directly rather than through a search by name.
		manager.setLanguageDimensionService(languageDimension);

		System.out.print("7. enabled dimensions");
		// Both dimensions are enabled here, so this prints site and language.
		for (SearchDimension d : manager.getSearchDimensions()) {
			System.out.print(" " + d.getDimensionName());
		}
		// A lookup by the name site finds the site dimension and prints its display name, Site.
		// The language values print as [en, fr].
		System.out.println(", map " + manager.getSearchDimensionMap().keySet() + ", by name 'site': "
				+ manager.getSearchDimensionByName("site").getDisplayName() + ", language dimension: "
				+ manager.getLanguageDimensionService().getDimensionValues());

		// The request is left empty. Site matches come from the current site context, and language
		// matches come from the user locale set at the top of main.
		DynamoHttpServletRequest request = new DynamoHttpServletRequest();
		System.out.print("8. sites");
		// Display names come from the site manager, and an unknown id would print as itself. This
		// line prints storeUS=US Store(matches) storeFR=French Store outlet=Outlet(matches).
		for (Object id : siteDimension.getDimensionValues()) {
			System.out.print(" " + id + "=" + siteDimension.getDimensionValueDisplayName((String) id)
					+ (siteDimension.dimensionMatchesValue(request, (String) id) ? "(matches)" : ""));
		}
		System.out.println();

		System.out.print("9. languages");
		// Both display names and the match use the US default locale. This gives
		// en=English(matches) fr=French.
		for (Object code : languageDimension.getDimensionValues()) {
			System.out.print(" " + code + "=" + languageDimension.getDimensionValueDisplayName((String) code)
					+ (languageDimension.dimensionMatchesValue(request, (String) code) ? "(matches)" : ""));
		}
		System.out.println();

		// All values equal the plain values because the base class prunes nothing. The string
		// match is plain equality, so it is true. The item match compares storeFR's repository id
		// with storeUS, so it is false. Disabled prints false because multisite is on.
		System.out.println("10. " + siteDimension.getDisplayName() + " all values " + siteDimension.getAllDimensionValues()
				+ ", search value 'outlet' matches outlet: " + siteDimension.dimensionMatchesValue("outlet", "outlet")
				+ ", item storeFR matches storeUS: " + siteDimension.dimensionMatchesValue(fr, "storeUS")
				+ ", disabled: " + siteDimension.isDisabled());

		// 11. Record a visited dimension node.
		System.out.println("11. " + new VisitedSearchDimensionNode(fr, true, false));

		// 12 and 13. The search testing tool, over two environments whose indexes hold languages.
		RoutingIndexService indexService = new RoutingIndexService();
		// The routing system gets an index service, which the testing service consults when it
		// looks up an environment's indexed languages.
		RoutingSystemService routingSystem = new RoutingSystemService();
		routingSystem.setRoutingIndexService(indexService);
		// The environment home is static, so these registrations last for the rest of the JVM.
		// Both environments carry the content label catalog, and each has a target type equal to
		// its name.
		RoutingSystemService.getRepositorySearchEnvironmentHome().addSearchEnvironment(
				searchEnvironment("staging", "catalog", "staging", "english", "french"));
		RoutingSystemService.getRepositorySearchEnvironmentHome().addSearchEnvironment(
				searchEnvironment("production", "catalog", "production", "english", "german"));
		SiteIndexInfoService siteIndexInfo = new SiteIndexInfoService();
		// The content label catalog maps to the US and French sites, which getAvailableSites
		// returns in step 13.
		siteIndexInfo.setContentLabelSites(Collections.singletonMap("catalog", Arrays.asList(en, fr)));

		MultiBundleFormatter formatter = new MultiBundleFormatter();
		// The formatter only comes into play when an environment has a display name resource key,
		// as staging does below.
		formatter.setResourceBundleNames(new String[] { "SearchExampleResources" });
		SearchTestingEnvironment staging = new SearchTestingEnvironment();
		staging.setSearchEnvironmentName("staging");
		staging.setDisplayNameResourceKey("environment.staging");
		staging.setFormatter(formatter);
		// Locale names are parsed into Locale objects, and SearchTestingTest shows an unparsable
		// name being dropped. Here staging's configured locales are en_US and fr_FR.
		staging.setAvailableLocaleNames(new String[] { "en_US", "fr_FR" });
		SearchTestingEnvironment production = new SearchTestingEnvironment();
		production.setSearchEnvironmentName("production");
		// Production has a plain display name and no formatter, so it prints Production whatever
		// locale is asked for.
		production.setDisplayName("Production");

		// The first call formats staging's key for France. Passing null uses the user's locale,
		// which is US here.
		System.out.println("12. " + staging.getLocalisedDisplayName(Locale.FRANCE) + " / "
				+ staging.getLocalisedDisplayName(null) + " / " + production.getLocalisedDisplayName(null)
				+ ", configured locales " + staging.getAvailableLocales());

		SearchTestingService testing = new SearchTestingService();
		testing.setRoutingSystemService(routingSystem);
		testing.setSiteManager(siteManager);
		testing.setSiteIndexInfoService(siteIndexInfo);
		testing.setSearchEnvironments(new SearchTestingEnvironment[] { staging, production });
		testing.setDefaultSearchEnvironment(staging);
		testing.setDefaultContentLabel("catalog");
		testing.setDefaultTargetType("production");
		testing.setSortByPropertyNames(new String[] { "displayName", "price" });
		// These tool-wide locales are the last fallback when an environment has no indexed
		// languages and no locales of its own.
		testing.setAvailableLocaleNames(new String[] { "en_US" });

		// Staging's index holds english and french, so its locales are English and French;
		// production's hold English and German. The label catalog with target type production
		// finds the production environment. The environment name for catalog and staging is
		// staging.
		System.out.println("13. tool locales " + testing.getAvailableLocales() + ", sites for 'catalog' "
				+ Arrays.toString(testing.getAvailableSites("catalog", "production")) + ", staging locales "
				+ testing.getAvailableLocales(staging) + ", production locales " + testing.getAvailableLocales(production)
				+ ", catalog/production locales " + testing.getAvailableLocales("catalog", "production")
				+ ", environment name " + testing.getTestingEnvironmentName("catalog", "staging"));
		// These getters hand the configured values back: 2 environments, default staging, label
		// catalog, target type production, sort by [displayName, price].
		System.out.println("13. " + testing.getSearchEnvironments().length + " environments, default "
				+ testing.getDefaultSearchEnvironment().getSearchEnvironmentName() + ", label "
				+ testing.getDefaultContentLabel() + ", target type " + testing.getDefaultTargetType() + ", sort by "
				+ Arrays.toString(testing.getSortByPropertyNames()));

		// 14. Map the testing page's properties.
		SearchTestingUIPropertyMapping mapping = new SearchTestingUIPropertyMapping();
		// Each property path maps to its own map of settings, and the mapping is held exactly as
		// given.
		mapping.setPropertyMapping(Collections.singletonMap("parentCategory.displayName",
				Collections.singletonMap("label", "Category")));
		System.out.println("14. property mapping " + mapping.getPropertyMapping());
	}

	/**
	 * Return a search environment whose current index has one partition holding the languages.
	 * 
	 * @param pName the environment name
	 * @param pContentLabel the content label
	 * @param pTargetType the target type
	 * @param pLanguages the indexed languages' English names
	 */
	private static SearchEnvironment searchEnvironment(String pName, String pContentLabel, String pTargetType,
			String... pLanguages) {
		// LinkedHashMap keeps the languages in argument order. Each language maps to 100 times its
		// position plus one, so english gets 100 and french gets 200 for staging.
		Map<String, Integer> languages = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < pLanguages.length; i++) {
			languages.put(pLanguages[i], 100 * (i + 1));
		}
		LogicalPartition partition = new LogicalPartition();
		partition.setLanguages(languages);
		SearchIndex index = new SearchIndex();
		// A single logical partition holds every language, and that index becomes the current
		// index the locale lookups read.
		index.setLogicalPartitions(Collections.singletonList(partition));
		SearchEnvironment environment = new SearchEnvironment();
		environment.setEnvName(pName);
		environment.setContentLabel(pContentLabel);
		environment.setTargetType(pTargetType);
		environment.setCurrentIndex(index);
		return environment;
	}
}
