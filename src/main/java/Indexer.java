import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 Write the index files that the search reads for a list of pages.
 usage: java Indexer SEARCH_FOLDER PAGE...
 Each page is a path relative to the site root, the parent of the
  search folder, and page number n is the nth page.
*/
class Indexer {
	/// entities stay whole, so '&' and ';' are no separators
	final static String separators = " \t\r\n<>=\"'/.,:!?()#-";

	public static void main(String[] args) throws IOException {
		String document_base = args[0] + File.separator;
		// getAbsoluteFile first, so a relative folder such as "search" still has a parent, the
		// site root.
		File root = new File(args[0]).getAbsoluteFile().getParentFile();
		int n_pages = args.length - 1;
		String[] urls = new String[n_pages];
		String[] titles = new String[n_pages];
		String[] descriptions = new String[n_pages];
		Hashtable words = new Hashtable(); // word -> WordCL
		for (int n = 0; n < n_pages; n++) {
			urls[n] = args[n + 1];
			String text = readPage(new File(root, urls[n]));
			String lower = text.toLowerCase();
			titles[n] = urls[n];
			int start = lower.indexOf("<title>");
			int end = lower.indexOf("</title>");
			if (start != -1 && end > start) {
				// 7 skips "<title>"; indexes found in lower cut the original text, which keeps its
				// case.
				titles[n] = oneLine(text.substring(start + 7, end));
			}
			descriptions[n] = "";
			int loc = lower.indexOf("name=\"description\"");
			if (loc != -1) {
				// The tag runs from the '<' before the name to the next '>', so content may come
				// before or after name.
				String tag = text.substring(lower.lastIndexOf('<', loc), 
					lower.indexOf('>', loc));
				descriptions[n] = oneLine(attribute(tag, "content"));
			}
			// Tokens come from the lowercased text, so every word is indexed in lower case.
			StringTokenizer st = new StringTokenizer(lower, separators);
			while (st.hasMoreTokens()) {
				String word = SrchUtil.processWord(st.nextToken());
				if (SrchUtil.isExcluded(word)) {
					continue;
				}
				WordCL wcl = (WordCL) words.get(word);
				if (wcl == null) {
					wcl = new WordCL();
					words.put(word, wcl);
				}
				/// add counts the hits of a page already in the list
				wcl.add(new WordC(n, 1));
			}
		}
		writeLines(document_base + SrchUtil.url_file, 
			document_base + SrchUtil.url_indx, urls);
		writeLines(document_base + SrchUtil.url_title, 
			document_base + SrchUtil.url_title_indx, titles);
		writeLines(document_base + SrchUtil.url_desc, 
			document_base + SrchUtil.url_desc_indx, descriptions);
		writeWords(document_base, words);
	}
/**
  Write the word lists into the word tree file and the dictionary, 
   sorted by WordIR.sort.
*/
	static void writeWords(String document_base, Hashtable words) 
			throws IOException {
		File words_file = new File(document_base + WordIR.file_name);
		File sorted = new File(document_base + "words.tmp");
		RandomAccessFile tree = new RandomAccessFile(
			document_base + SrchUtil.wordtree_file, "rw");
		// Truncate, so a longer tree file from an earlier run leaves no stale tail.
		tree.setLength(0);
		PrintStream unsorted = new PrintStream(
			new FileOutputStream(words_file), false, "ISO-8859-1");
		for (Enumeration e = words.keys(); e.hasMoreElements(); ) {
			String word = (String) e.nextElement();
			// The offset is taken before writing, so it is where this word's list starts.
			unsorted.println(word + " " + tree.getFilePointer());
			((WordCL) words.get(word)).write(tree);
		}
		unsorted.close();
		tree.close();
		/// sort prints to standard output
		PrintStream out = System.out;
		// sort's output goes to the temporary file; System.out is restored below.
		System.setOut(new PrintStream(
			new FileOutputStream(sorted), false, "ISO-8859-1"));
		WordIR wir = new WordIR(document_base);
		wir.sort();
		wir.finalize();
		System.out.close();
		System.setOut(out);
		// Delete first, since renameTo onto an existing file fails on some platforms.
		words_file.delete();
		sorted.renameTo(words_file);
	}
/**
  Write one line for each page and, at 4 * n, the offset of line n.
*/
	static void writeLines(String file, String indx, String[] lines) 
			throws IOException {
		DataOutputStream data = new DataOutputStream(new FileOutputStream(file));
		DataOutputStream ind = new DataOutputStream(new FileOutputStream(indx));
		for (int i = 0; i < lines.length; i++) {
			// data.size() is the bytes written so far; lines "ab" and "c" give offsets 0 and 3.
			ind.writeInt(data.size());
			data.writeBytes(lines[i] + "\n");
		}
		data.close();
		ind.close();
	}
/**
  Read a whole file, a byte a character as RandomAccessFile.readLine does.
*/
	static String readPage(File f) throws IOException {
		RandomAccessFile raf = new RandomAccessFile(f, "r");
		byte[] b = new byte[(int) raf.length()];
		raf.readFully(b);
		raf.close();
		return new String(b, "ISO-8859-1");
	}
/**
  The value of a quoted attribute in a tag, or "" when it has none.
*/
	static String attribute(String tag, String name) {
		int loc = tag.toLowerCase().indexOf(name + "=\"");
		if (loc == -1) {
			return "";
		}
		// Skip the name, '=' and quote: for "content" that is 7 + 2 = 9 characters.
		loc += name.length() + 2;
		return tag.substring(loc, tag.indexOf('"', loc));
	}

	/**
	 * Line breaks become spaces so each value fills one line; "Home\npage" gives "Home page".
	 */
	static String oneLine(String s) {
		return s.replace('\r', ' ').replace('\n', ' ').trim();
	}
}
