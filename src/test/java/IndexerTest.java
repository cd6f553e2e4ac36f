/*
 * Builds a small site with three pages, runs Indexer.main over it, and then reads the written
 * files back through the readers. It checks that dictionary lines resolve to their own offsets and
 * that some words are absent. It also checks the pages and hit counts in word lists and the page,
 * title and description lines. The site method is shared with SearchEnTest and SearchTest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IndexerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("ISO-8859-1"));
	}

	/** A copy of search/ in a site folder, with three pages indexed into it. */
	static File site(File root) throws IOException {
		File search = new File(root, "search");
		String[] files = { "search.htm", "ResHead.htm", "ResData.htm", "ResFoot.htm", "ResNoH.htm" };
		search.mkdirs();
		for (int i = 0; i < files.length; i++) {
			// The sources are read from a search folder relative to the working directory, so the
			// tests must run from the folder that holds it.
			Files.copy(new File("search", files[i]).toPath(), new File(search, files[i]).toPath());
		}
		// The title spans a newline, which oneLine turns into the space expected in "Home page".
		// The entity stays one token because '&' and ';' are not separators.
		write(new File(root, "index.htm"), "<html><head><title>Home\npage</title>\n"
			+ "<meta name=\"description\" content=\"The home page\"></head>\n"
			+ "<body bgcolor=\"#ffffff\">The caf&eacute; of apples &amp; bananas.\n"
			+ "Supercalifragilistic</body></html>\n");
		// Here content comes before name. Indexer takes the whole tag around name="description",
		// from the '<' before it to the '>' after it, so attribute order does not matter.
		write(new File(root, "docs/fruit.htm"), "<html><head><title>Fruit</title>"
			+ "<meta content=\"All about fruit\" name=\"description\"></head>\n"
			+ "<body>Apples, apples and more apples.</body></html>\n");
		// With no title and no description, the title falls back to the page path and the
		// description to "".
		write(new File(root, "docs/plain.htm"), "<body>Bananas</body>\n");
		// Pages are numbered by argument order: index.htm is 0, fruit.htm is 1 and plain.htm is 2.
		Indexer.main(new String[] { search.getPath(), "index.htm", "docs/fruit.htm", "docs/plain.htm" });
		return search;
	}

	static WordCL list(String base, String word) throws IOException {
		long ind = new WordIR(base).findWord(word);
		// A result of -1 means the word is not in the dictionary; any other value is the offset
		// handed to readWordTree.
		assertNotEquals(word, -1, ind);
		String page = new File(base, "search.htm").toURI().toURL().toExternalForm();
		return new SearchEn(new Status(), page).readWordTree(ind);
	}

	@Test
	public void indexWritesFilesThatTheReadersFind() throws IOException {
		String base = site(tmp.getRoot()).getPath() + File.separator;
		List<String> lines = Files.readAllLines(new File(base + WordIR.file_name).toPath());
		WordIR wir = new WordIR(base);
		// Each dictionary line is "word offset". Checking the first and last lines of the sorted
		// file covers both ends of the lookup.
		for (String line : new String[] { lines.get(0), lines.get(lines.size() - 1) }) {
			String[] word = line.split(" ");
			assertEquals(Long.parseLong(word[1]), wir.findWord(word[0]));
		}
		// Indexer does not strip markup, so tag and attribute names are tokenized too. Their
		// absence, and that of the raw entity and the full long word, rests on SrchUtil dropping
		// or rewriting words.
		String[] absent = { "quince", "caf&eacute;", "supercalifragilistic", "the", "body", "bgcolor", "&amp;" };
		for (int i = 0; i < absent.length; i++) {
			assertEquals(absent[i], -1, wir.findWord(absent[i]));
		}
		WordCL apples = list(base, "apples");
		assertEquals(2, apples.size());
		// fruit.htm says "apples" three times and index.htm once, giving two pages. The lookup
		// passes a count of 0, so it relies on matching page 1 by page number alone.
		assertEquals(3, apples.get(apples.wcl.indexOf(new WordC(1, 0))).count);
		assertEquals(0, list(base, "cafe").get(0).url_num);
		assertEquals(0, list(base, "supercalifragil").get(0).url_num);

		URLFile urlf = new URLFile(base);
		URLTFile urltf = new URLTFile(base);
		URLDFile urldf = new URLDFile(base);
		assertEquals("docs/fruit.htm", urlf.URLNum2String(1));
		assertEquals("docs/plain.htm", urlf.URLNum2String(2));
		assertEquals("Home page", urltf.URLNum2Title(0));
		assertEquals("docs/plain.htm", urltf.URLNum2Title(2));
		assertEquals("The home page", urldf.URLNum2Description(0));
		assertEquals("All about fruit", urldf.URLNum2Description(1));
		assertEquals("", urldf.URLNum2Description(2));
	}
}
