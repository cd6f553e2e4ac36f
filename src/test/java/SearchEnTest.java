/*
 * Runs SearchEn.findURLs on the site from IndexerTest.site and reads the page it writes. The
 * checks cover the result order, the exact link line format and the message for no hits.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SearchEnTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String search(File search, String words) throws IOException {
		String page = new File(search, "search.htm").toURI().toURL().toExternalForm();
		File f = new SearchEn(new Status(), page).findURLs(words);
		return new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
	}

	@Test
	public void pageWithAllWordsComesFirst() throws IOException {
		File search = IndexerTest.site(tmp.getRoot());
		String res = search(search, "apples cafe");
		// The expected links join the search page URL with "/../../" and the page path without
		// normalizing it, so the match is on that exact text.
		String base = search.toURI().toURL().toExternalForm() + "search.htm/../../";
		// index.htm holds both words once each, giving 2 hits and 2 of 2 words, 100%. fruit.htm
		// holds only "apples", three times, giving 3 hits and 1 of 2 words, 50%.
		int first = res.indexOf("<p><a href=\"" + base + "index.htm\">index.htm (100%,2 hits)</a><br><b>Home page</b><br>The home page</p>");
		int second = res.indexOf("<p><a href=\"" + base + "docs/fruit.htm\">docs/fruit.htm (50%,3 hits)</a><br><b>Fruit</b><br>All about fruit</p>");
		assertTrue(res, res.startsWith("<html><head><title>Search results</title>"));
		assertTrue(res, first != -1 && second > first);
		assertTrue(res, res.endsWith("</body></html>\n"));
	}

	@Test
	public void typedWordsAreLookedUpAsIndexed() throws IOException {
		File search = IndexerTest.site(tmp.getRoot());
		assertTrue(search(search, "supercalifragilistic").indexOf("index.htm (100%,1 hits)") != -1);
		String no_hits = "<p>No page holds these words.</p>";
		assertTrue(search(search, "quince").indexOf(no_hits) != -1);
		// An empty query yields the same no-hit page as a word that is not indexed.
		assertTrue(search(search, "").indexOf(no_hits) != -1);
	}
}
