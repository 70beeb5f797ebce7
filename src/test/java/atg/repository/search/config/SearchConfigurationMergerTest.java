package atg.repository.search.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * Tests merging synonym sets and rule sets.
 */
public class SearchConfigurationMergerTest {
	private final SearchConfigurationMerger mMerger = new SearchConfigurationMerger();

	/** Base synsets come first, then the segment's; an empty base gives the segment list itself. */
	@Test
	public void mergeSynsetsAppendsSegmentToBase() {
		List segment = Arrays.asList("red,crimson");
		assertEquals(Arrays.asList("shoe,boot", "red,crimson"), mMerger.mergeSynsets(Arrays.asList("shoe,boot"), segment));
		assertSame(segment, mMerger.mergeSynsets(Collections.EMPTY_LIST, segment));
	}

	/** Segment rules come first, then the base rules that are not disabled. */
	@Test
	public void mergeRulesDropsDisabledBaseRules() {
		SearchRule base1 = new SearchRule("b1", null, null);
		SearchRule base2 = new SearchRule("b2", null, null);
		SearchRule segment = new SearchRule("s1", null, null);
		List merged = mMerger.mergeRules(Arrays.asList(base1, base2), Arrays.asList(segment),
				new HashSet(Arrays.asList("b1")));
		assertEquals(Arrays.asList(segment, base2), merged);
		List segmentOnly = Arrays.asList(segment);
		assertSame(segmentOnly, mMerger.mergeRules(null, segmentOnly, null));
	}
}
