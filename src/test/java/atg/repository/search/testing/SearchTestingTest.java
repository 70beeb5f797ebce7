/*
 * Tests SearchTestingEnvironment display names and locales, and SearchTestingService's lookups of
 * locales, sites and environment names. @BeforeClass registers two environments on
 * RoutingSystemService's static home for the whole class, both with label catalog and a target
 * type equal to the name. One is indexed, with English and German in its index. The other is
 * unindexed, with no current index. setUp gives the service a fresh routing system and the
 * tool-wide locale en_US, which is the final fallback in the locale lookups.
 */
package atg.repository.search.testing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import atg.core.i18n.MultiBundleFormatter;
import atg.multisite.Site;
import atg.repository.RepositoryItem;
import atg.repository.search.routing.beans.LogicalPartition;
import atg.repository.search.routing.beans.SearchEnvironment;
import atg.repository.search.routing.beans.SearchIndex;
import atg.search.multisite.SiteIndexInfoService;
import atg.search.routing.RoutingIndexService;
import atg.search.routing.RoutingSystemService;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests the search testing tool's environments, its data and its property mapping.
 */
public class SearchTestingTest {
	private final SearchTestingService mService = new SearchTestingService();
	/**
	 * This environment names the registered indexed environment and also lists fr_FR. The fr_FR
	 * locale only shows once the index can no longer be reached.
	 */
	private final SearchTestingEnvironment mIndexed = testingEnvironment("indexed", "fr_FR");
	private Locale mDefaultLocale;

	/** Registers an environment indexed in English and German, and one with no current index. */
	@BeforeClass
	public static void registerEnvironments() {
		Map<String, Integer> languages = new LinkedHashMap<String, Integer>();
		languages.put("english", 10);
		// The test expects these languages back as English then German.
		languages.put("german", 5);
		LogicalPartition partition = new LogicalPartition();
		partition.setLanguages(languages);
		SearchIndex index = new SearchIndex();
		index.setLogicalPartitions(Collections.singletonList(partition));
		RoutingSystemService.getRepositorySearchEnvironmentHome().addSearchEnvironment(searchEnvironment("indexed", index));
		// A null current index sends the locale lookup to the environment's own locales.
		RoutingSystemService.getRepositorySearchEnvironmentHome().addSearchEnvironment(searchEnvironment("unindexed", null));
	}

	@Before
	public void setUp() {
		// The default locale is saved because a test sets it to English, and tearDown restores it.
		mDefaultLocale = Locale.getDefault();
		RoutingSystemService routing = new RoutingSystemService();
		routing.setRoutingIndexService(new RoutingIndexService());
		mService.setRoutingSystemService(routing);
		mService.setAvailableLocaleNames(new String[] { "en_US" });
	}

	@After
	public void tearDown() {
		Locale.setDefault(mDefaultLocale);
	}

	/** A resource key is formatted for the given or the user's locale; else the plain name. */
	@Test
	public void environmentDisplayNameAndLocales() {
		MultiBundleFormatter formatter = new MultiBundleFormatter();
		formatter.setResourceBundleNames(new String[] { "TestingResources" });
		SearchTestingEnvironment environment = testingEnvironment("test", "en_US", "not a locale", "fr");
		environment.setDisplayName("Plain");
		// Without a formatter, the plain display name comes back whatever the locale.
		assertEquals("Plain", environment.getLocalisedDisplayName(Locale.FRENCH));
		environment.setFormatter(formatter);
		environment.setDisplayNameResourceKey("environment.test");
		assertEquals("Environnement de test", environment.getLocalisedDisplayName(Locale.FRENCH));
		Locale.setDefault(Locale.ENGLISH);
		// A null locale falls back to the user's locale, which follows the English default set
		// just above.
		assertEquals("Test environment", environment.getLocalisedDisplayName(null));
		assertEquals(Arrays.asList(Locale.US, Locale.FRENCH), environment.getAvailableLocales());
	}

	/** An environment's locales: indexed, else the environment's, else the tool's. */
	@Test
	public void environmentLocalesFallBack() {
		// The index's languages take precedence over the environment's own fr_FR.
		assertEquals(Arrays.asList(Locale.ENGLISH, Locale.GERMAN), mService.getAvailableLocales(mIndexed));
		// When an environment is unindexed, or not registered at all, its own locales are used.
		assertEquals(Arrays.asList(Locale.FRANCE), mService.getAvailableLocales(testingEnvironment("unindexed", "fr_FR")));
		assertEquals(Arrays.asList(Locale.FRANCE), mService.getAvailableLocales(testingEnvironment("unknown", "fr_FR")));
		// With no locales anywhere else, the tool's en_US is used; a null environment gets the
		// same.
		assertEquals(Arrays.asList(Locale.US), mService.getAvailableLocales(testingEnvironment("unindexed")));
		assertEquals(Arrays.asList(Locale.US), mService.getAvailableLocales((SearchTestingEnvironment) null));
		// Without a routing system the index cannot be reached, so even the indexed environment
		// falls back to fr_FR.
		mService.setRoutingSystemService(null);
		assertEquals(Arrays.asList(Locale.FRANCE), mService.getAvailableLocales(mIndexed));
	}

	/** Locales and environment name for a content label and target type. */
	@Test
	public void labelAndTargetTypeLookups() {
		// Label and target type together find the registered environment and its index languages.
		assertEquals(Arrays.asList(Locale.ENGLISH, Locale.GERMAN), mService.getAvailableLocales("catalog", "indexed"));
		assertEquals(Arrays.asList(Locale.US), mService.getAvailableLocales("catalog", "unindexed"));
		// A null target type finds nothing and falls through to the tool's locales.
		assertEquals(Arrays.asList(Locale.US), mService.getAvailableLocales("catalog", null));
		assertEquals("indexed", mService.getTestingEnvironmentName("catalog", "indexed"));
		// A label with no environment gives null.
		assertNull(mService.getTestingEnvironmentName("other", "indexed"));
	}

	/** The sites for a content label, null when there are none. */
	@Test
	public void sitesForContentLabel() {
		Site us = new Site("us", "US Store");
		SiteIndexInfoService siteIndexInfo = new SiteIndexInfoService();
		siteIndexInfo.setContentLabelSites(Collections.singletonMap("catalog", Arrays.asList(us)));
		mService.setSiteIndexInfoService(siteIndexInfo);
		assertArrayEquals(new RepositoryItem[] { us }, mService.getAvailableSites("catalog", "indexed"));
		// A label with no sites gives null, not an empty array.
		assertNull(mService.getAvailableSites("other", "indexed"));
	}

	/** The configured environments and defaults are handed back as given. */
	@Test
	public void toolConfiguration() {
		SearchTestingEnvironment[] environments = { mIndexed };
		mService.setSearchEnvironments(environments);
		mService.setDefaultSearchEnvironment(mIndexed);
		mService.setDefaultContentLabel("catalog");
		mService.setDefaultTargetType("indexed");
		mService.setSortByPropertyNames(new String[] { "price" });
		// assertSame shows the array is returned as set, not copied.
		assertSame(environments, mService.getSearchEnvironments());
		assertSame(mIndexed, mService.getDefaultSearchEnvironment());
		assertEquals("catalog/indexed", mService.getDefaultContentLabel() + "/" + mService.getDefaultTargetType());
		assertArrayEquals(new String[] { "price" }, mService.getSortByPropertyNames());
	}

	/** The testing page's property mapping is held as given. */
	@Test
	public void propertyMappingHeldAsGiven() {
		Map mapping = Collections.singletonMap("parentCategory.displayName", Collections.singletonMap("label", "Category"));
		SearchTestingUIPropertyMapping propertyMapping = new SearchTestingUIPropertyMapping();
		propertyMapping.setPropertyMapping(mapping);
		assertSame(mapping, propertyMapping.getPropertyMapping());
	}

	private static SearchTestingEnvironment testingEnvironment(String pName, String... pLocaleNames) {
		SearchTestingEnvironment environment = new SearchTestingEnvironment();
		environment.setSearchEnvironmentName(pName);
		// Zero names become null, so a test can reach the case where an environment has no
		// locales.
		environment.setAvailableLocaleNames(pLocaleNames.length == 0 ? null : pLocaleNames);
		return environment;
	}

	private static SearchEnvironment searchEnvironment(String pName, SearchIndex pIndex) {
		SearchEnvironment environment = new SearchEnvironment();
		environment.setEnvName(pName);
		environment.setContentLabel("catalog");
		// The target type equals the name, so a lookup by target type indexed finds the
		// environment named indexed.
		environment.setTargetType(pName);
		environment.setCurrentIndex(pIndex);
		return environment;
	}
}
