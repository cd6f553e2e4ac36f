/*
 * Checks that local paths and file URLs convert both ways, for Unix paths and for paths with a
 * drive letter.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SrchUtilTest {
	@Test
	public void pathsMapToAndFromFileUrls() {
		assertEquals("file:/tmp/searchres1.htm", SrchUtil.path2URL("/tmp/searchres1.htm"));
		assertEquals("/home/u/site/search/search.htm", SrchUtil.URL2Path("file:/home/u/site/search/search.htm"));
		assertEquals("file:///c:\\tmp\\searchres1.htm", SrchUtil.path2URL("c:\\tmp\\searchres1.htm"));
		assertEquals("c:/site/search/search.htm", SrchUtil.URL2Path("file:/c:/site/search/search.htm"));
		// The "c|" drive form maps to "c:" as well.
		assertEquals("c:/site/search/search.htm", SrchUtil.URL2Path("file:/c|/site/search/search.htm"));
	}
}
