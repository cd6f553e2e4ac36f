import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;

/**
 Do the work of finding urls ...
*/
class SearchEn {
	WordIR wir;
	Status status;
	int n_search_words; // the number of search words;
	String document_base;
	String url_document_base;
	String header;
	String entry;
	String footer;
	String no_hits;
	String res_frame;
/**
  Release the word index.
*/
	public void finalize() {
		wir = null;
	}

/** 
  Give it a status object and a document base
@param status used for synchronization and communication with the parent
@param doc_base the base URL for the index / search files
@see Status
*/
	SearchEn(Status status, String doc_base) throws IOException {
		this.status = status;
		// Index files are looked up in the folder of the applet's page, as a local path.
		document_base = new File(SrchUtil.URL2Path(doc_base)).getParent() + File.separator;
		// The same parent directory in URL form, used to build the links written into the results
		// page.
		url_document_base = doc_base + "/../"; // needed for the returned links
		System.out.println("Document_base = " + document_base);
		LookNFeel laf = new LookNFeel(document_base);
		no_hits = laf.readNoHits();
		entry = laf.readEntry();
		header = laf.readHeader();
		footer = laf.readFooter();
		// Clears only the parameter; the field assigned above keeps the shared Status.
		status = null;
	}
/**
  Read a complete WordCL object from the word search file
@param ind the index into the file
@return a complete WordCL object
*/
	WordCL readWordTree(long ind) throws IOException {	
		// The file is reopened for every word, and ind is the byte offset of that word's list
		// taken from words.src.
		RandomAccessFile raf = new RandomAccessFile(document_base + SrchUtil.wordtree_file, "r");
		WordCL wcl = new WordCL();
		try {
			raf.seek(ind);
			wcl.read(raf);
		} finally {
			raf.close();
		}
		raf = null;
		return wcl;
	}
/**
  find a word - returned object may be nulle
  @param word the word to look for
  @return a list of words
  @see WordCL
*/
	WordCL find(String word) throws IOException {
		System.err.println("SearchEn.find finding " + word);
		long ind = wir.findWord(word);
		System.err.println("SearchEn.find found " + word + " " + ind);
		if (ind == -1) {
			return null;
		} 
		return readWordTree(ind);
	}
/**
 Look for documents that match a list of words. 
@param s the search string
@return a File containing the results
*/
	File findURLs(String s) throws IOException {
		status.status = "Parsing search string ...";
		wir = new WordIR(document_base); // load index
		StringTokenizer st = new StringTokenizer(s);
		WordCL wcl = null;
		while (st.hasMoreTokens()) {
			// Counts every token, including words not in the index, so missing words lower every
			// score.
			n_search_words++;
			// Looked up in the form that the indexer stored.
			String word = SrchUtil.processWord(st.nextToken());
			// If the first word is not found, wcl stays null and the next word becomes the
			// starting list instead.
			if (wcl == null) {
				wcl = find(word);
			} else {
				status.status = "Finding/coalating documents"
					+ " with word '" + word + "' ...";
				WordCL wcl_new = find(word);
				if (wcl_new != null) {
					// Results are merged with union rather than intersect, so a page matching any
					// word is listed.
					wcl.union(wcl_new);
				}
			}
		}
		wir.finalize();
		wir = null;
		if (wcl != null) {
			status.status = "Ranking results ...";
			// Ranking reorders by matched words and hits; dump only prints the list for debugging.
			wcl.rank();
			wcl.dump();
		}
		return writeResults(wcl);
	}
/**
	fill in an HTML template with the results ..
@param wcl a WordCL object to process
@return a File with the results ...
*/
	File writeResults(WordCL wcl) throws IOException {
		File f = SrchUtil.getTmpFile("htm");
		PrintStream pw = new PrintStream(new FileOutputStream(f));
		status.status = "Looking up URLs ... ";
		// An empty or missing result still writes a complete page: header, no-hits text and
		// footer.
		if (wcl == null || wcl.size() == 0) {
			pw.println(header);
			pw.println(no_hits);
			pw.println(footer);
		} else {
			URLTFile urltf = new URLTFile(document_base);
			URLFile urlf = new URLFile(document_base);
			URLDFile urldf = new URLDFile(document_base);
			pw.println(header);
			for (int i = 0; i < wcl.size(); i++) {
				WordC wc = wcl.get(i);
				int url_num = wc.url_num;
				String title = urltf.URLNum2Title(url_num);
				String description = urldf.URLNum2Description(url_num);
				String s = urlf.URLNum2String(url_num);
				// search_words counts the extra words matched, so 1 is added; with 2 search words,
				// a page matching both scores 100 * 2 / 2 = 100 and one matching one scores 50.
				int score = 100 * ( 1 + wc.search_words ) / n_search_words;
				// Links go two levels above the applet page: the base already ends in "/../" and
				// another "../" is added.
				s = "<a href=\"" + url_document_base + "../" 
					+ s + "\">" + s + " (" + score + "%,"
					+ wc.count + " hits)</a>";
				// The finished link is passed as the URL parameter, so __URL__ in the entry
				// template receives the whole anchor.
				s = LookNFeel.replaceParams(entry, title, description, s);
				pw.println(s);
			}
			pw.println(footer);
			urldf = null;
			urltf = null;
			urlf = null;
		}
		pw.close();
		status.status = "";
		return f;
	}
}
