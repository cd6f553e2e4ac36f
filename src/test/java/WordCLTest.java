/*
 * Builds word lists from page and hit pairs and checks how union, rank and intersect order and
 * combine them.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WordCLTest {
	static WordCL list(int[] pages_and_hits) {
		WordCL wcl = new WordCL();
		for (int i = 0; i < pages_and_hits.length; i += 2) {
			wcl.add(new WordC(pages_and_hits[i], pages_and_hits[i + 1]));
		}
		return wcl;
	}

	@Test
	public void moreWordsRankFirstThenMoreHits() {
		WordCL wcl = list(new int[] { 0, 1, 1, 9, 2, 4, 3, 6 });
		wcl.union(list(new int[] { 2, 1, 3, 1, 5, 7 }));
		wcl.rank();
		// Pages 3 and 2 are in both lists, with 6+1=7 and 4+1=5 hits. Pages 1 (9 hits), 5 (7) and
		// 0 (1) are each in one list.
		int[] order = { 3, 2, 1, 5, 0 };
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], wcl.get(i).url_num);
		}
	}

	@Test
	public void intersectKeepsThePagesOfBothLists() {
		// Only pages 3 and 5 are in both lists. They come out in page order, and page 5's count is
		// 1+2=3.
		WordCL both = list(new int[] { 5, 1, 1, 1, 3, 1, 9, 1 }).intersect(list(new int[] { 3, 2, 0, 1, 5, 2 }));
		assertEquals(2, both.size());
		assertEquals(3, both.get(0).url_num);
		assertEquals(5, both.get(1).url_num);
		assertEquals(3, both.get(1).count);
	}
}
