/*
 * Checks the dimension manager, the site and language dimensions, and visited nodes against a
 * SiteManager holding us, fr and outlet in that order. setUp enables multisite, registers the
 * sites, wires the site dimension and sets languages en and fr. JUnit builds a fresh instance per
 * test, so these fields start over each time. The default locale and the current site context are
 * process-wide, so tearDown restores the one and clears the other to keep later tests from seeing
 * them.
 */
package atg.repository.search.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import atg.multisite.Site;
import atg.multisite.SiteContext;
import atg.multisite.SiteContextManager;
import atg.multisite.SiteManager;
import atg.repository.RepositoryItem;
import atg.servlet.DynamoHttpServletRequest;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Tests the dimension manager, the site and language dimensions, and visited dimension nodes.
 */
public class SearchDimensionTest {
	private final Site mUs = new Site("us", "US Store");
	private final Site mFr = new Site("fr", "French Store");
	private final Site mOutlet = new Site("outlet", "Outlet");
	private final SiteManager mSiteManager = new SiteManager();
	private final SiteDimensionService mSites = new SiteDimensionService();
	private final LanguageDimensionService mLanguages = new LanguageDimensionService();
	/**
	 * The request stays empty; every match below depends only on the site context or the locale.
	 */
	private final DynamoHttpServletRequest mRequest = new DynamoHttpServletRequest();
	private Locale mDefaultLocale;

	@Before
	public void setUp() {
		// The locale is saved before any test changes it, so tearDown can put it back.
		mDefaultLocale = Locale.getDefault();
		mSiteManager.setMultisiteEnabled(true);
		mSiteManager.setAllSites(new RepositoryItem[] { mUs, mFr, mOutlet });
		mSites.setSiteManager(mSiteManager);
		mLanguages.setLanguages(new String[] { "en", "fr" });
	}

	@After
	public void tearDown() {
		Locale.setDefault(mDefaultLocale);
		SiteContextManager.setCurrentSiteContext(null);
	}

	/** The manager shows enabled dimensions only, in its array, its map and by name. */
	@Test
	public void managerHidesDisabledDimensions() {
		SearchDimensionManagerService manager = new SearchDimensionManagerService();
		manager.setSearchDimensions(new SearchDimension[] { mSites, mLanguages });
		manager.setLanguageDimensionService(mLanguages);
		assertArrayEquals(new SearchDimension[] { mSites, mLanguages }, manager.getSearchDimensions());
		assertSame(mSites, manager.getSearchDimensionByName("site"));
		assertSame(mLanguages, manager.getLanguageDimensionService());

		// Only the site manager changes here, yet the site dimension vanishes from the array, the
		// map and the lookup by name.
		mSiteManager.setMultisiteEnabled(false);
		assertArrayEquals(new SearchDimension[] { mLanguages }, manager.getSearchDimensions());
		assertEquals(Collections.singleton("language"), manager.getSearchDimensionMap().keySet());
		assertNull(manager.getSearchDimensionByName("site"));

		// With no enabled dimension left, each accessor returns null rather than an empty result.
		mLanguages.setDisabled(true);
		assertNull(manager.getSearchDimensions());
		assertNull(manager.getSearchDimensionMap());
		assertNull(manager.getSearchDimensionByName("language"));
	}

	/** Site values and names come from the site manager; a request matches the context's sites. */
	@Test
	public void siteDimensionMatchesCurrentSiteContext() {
		assertEquals(Arrays.asList("us", "fr", "outlet"), mSites.getDimensionValues());
		assertEquals("French Store", mSites.getDimensionValueDisplayName("fr"));
		// An id the site manager does not know is displayed as the id itself.
		assertEquals("unknown", mSites.getDimensionValueDisplayName("unknown"));

		// No site context is set yet, so no site matches.
		assertFalse(mSites.dimensionMatchesValue(mRequest, "us"));
		// Both sites of the context match, and any other id does not.
		SiteContextManager.setCurrentSiteContext(new SiteContext(mUs, mOutlet));
		assertTrue(mSites.dimensionMatchesValue(mRequest, "us"));
		assertTrue(mSites.dimensionMatchesValue(mRequest, "outlet"));
		assertFalse(mSites.dimensionMatchesValue(mRequest, "fr"));
		assertFalse(mSites.dimensionMatchesValue(mRequest, "unknown"));

		assertFalse(mSites.isDisabled());
		// The site dimension's disabled flag follows multisite, even though setDisabled was never
		// called.
		mSiteManager.setMultisiteEnabled(false);
		assertTrue(mSites.isDisabled());
	}

	/** Language values are the configured codes; a request matches the user's locale's language. */
	@Test
	public void languageDimensionMatchesUserLocale() {
		// The user's locale follows the JVM default, so French drives both the display name
		// anglais and the match on fr.
		Locale.setDefault(Locale.FRANCE);
		assertEquals("language", mLanguages.getDimensionName());
		assertEquals(Arrays.asList("en", "fr"), mLanguages.getDimensionValues());
		assertEquals("anglais", mLanguages.getDimensionValueDisplayName("en"));
		assertTrue(mLanguages.dimensionMatchesValue(mRequest, "fr"));
		assertFalse(mLanguages.dimensionMatchesValue(mRequest, "en"));
		assertFalse(mLanguages.isProfileBased());
	}

	/** The base class gives display name, disabled flag, all values and value and item matches. */
	@Test
	public void genericDimensionBehaviour() {
		mSites.setDisplayName("Site");
		assertEquals("Site", mSites.getDisplayName());
		// The base class returns getDimensionValues unchanged as all values.
		assertEquals(mSites.getDimensionValues(), mSites.getAllDimensionValues());
		assertTrue(mSites.dimensionMatchesValue("fr", "fr"));
		assertFalse(mSites.dimensionMatchesValue("fr", "us"));
		// A null search value gives false instead of failing.
		assertFalse(mSites.dimensionMatchesValue((String) null, "us"));
		// The item match compares the site's repository id, fr, which the language dimension
		// inherits from the base class.
		assertTrue(mLanguages.dimensionMatchesValue(mFr, "fr"));
		assertFalse(mLanguages.dimensionMatchesValue(mUs, "fr"));
		mSites.setDisabled(true);
		assertTrue(mSites.isDisabled());
	}

	/** A visited node holds its node, match and folder flags. */
	@Test
	public void visitedNodeDescribesItself() {
		VisitedSearchDimensionNode node = new VisitedSearchDimensionNode(mFr, true, false);
		assertSame(mFr, node.getNode());
		// The expected text pins the exact toString layout of node, match and folder flag.
		assertEquals("VisitedSearchDimensionNode: node=" + mFr + " match=true isFolder=false", node.toString());
	}
}
