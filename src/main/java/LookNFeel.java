import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
    Read in the JSearch templates from the HTML files and fill them in
     with paramter that define the page layout.
    @see LookNFeel#readEntry
    @see LookNFeel#readHeader
    @see LookNFeel#readFooter
*/

class LookNFeel {
	String document_base; 
	static String TITLE = "__TITLE__";
	static String ABSTRACT = "__ABSTRACT__";
	static String URL = "__URL__";
	
/**
 @param dir the directory where the HTML templates are located.
*/
	LookNFeel(String dir ) {
		// The directory must end with a separator, because every template name is appended to it
		// directly.
		document_base = dir;
	}
/**
  Read the template that describes a search with no results.
*/
	String readNoHits() throws IOException {
		return readFile(document_base + "ResNoH.htm");
	}
/**
  Read the template that describes the header.
*/
	String readHeader() throws IOException {
		return readFile(document_base + "ResHead.htm");
	}
/**
  Read the template that describes the footer.
*/
	String readFooter() throws IOException {
		return readFile(document_base + "ResFoot.htm");
	}
/**
  Read the template that describes a single entry.
*/
	String readEntry() throws IOException {
		return readFile(document_base + "ResData.htm");
	}
/**
  Read file 
*/
	String readFile(String fn) throws IOException {
		// Line terminators are dropped, so a template comes back as one long line with its lines
		// run together.
		String s = "";
		String temp = "";
		BufferedReader dis;
		dis = new BufferedReader(new InputStreamReader(new FileInputStream(fn) ));
		while ((s = dis.readLine())!= null) {
			temp = temp + s;
		}
		// If readLine throws, this close is skipped and the stream stays open.
		dis.close();
		dis = null;
		return temp;
	}
/**
   Substitute the few parameters in the template with an url, description and
    title.
 @param f the template 
 @param title the title of the document
 @param description the description of the document
 @param URL the URL of the document.
*/
	static String replaceParams(String f, String title, 
			String description, String URL) {
		// Each placeholder is replaced once, and in this order, so a title containing __URL__
		// would itself be substituted by the third call.
		f = replace (f,  LookNFeel.TITLE, title );			
		f = replace (f,  LookNFeel.ABSTRACT, description );			
		f = replace (f,  LookNFeel.URL, URL );	
		return f;
	}
/**
  Required by replaceParams !!
*/
	static String replace(String s, String to_replace, String with_this) {
		// Only the first occurrence is replaced, so a template that uses a placeholder twice keeps
		// the second copy as literal text.
		int loc = s.indexOf(to_replace);
		if (loc == -1) {
			return s;
		}
		String left = s.substring(0, loc );
		String right = s.substring(loc + to_replace.length() );
		return left + with_this + right;
	}
}
