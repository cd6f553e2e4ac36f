import java.io.File;
import java.io.IOException;

/**
 Constants and static functions used by Search and other classes
*/
public class SrchUtil {
	final static String url_file = "url_file.src";
	final static String wordtree_file = "wordtree.src";
	final static String histogram_file = "histogra.src";
	final static String url_indx = "url_ind.src";
	final static String url_desc = "url_desc.src";
	final static String url_desc_indx = "url_dind.src";
	final static String url_title = "url_titl.src"; 
	final static String url_title_indx = "url_tind.src";
	/**
	 * Words longer than this are cut to this many characters, so longer words share one index
	 * entry when their first 15 characters match.
	 */
	final static int MAX_WORD_LENGTH = 15; 
	/**
	 * These tokens are never indexed; words shorter than two characters are excluded as well in
	 * isExcluded.
	 */
	static String[] exclusions  =  {
			"&amp;", "&quot;", "&nbsp;", "&gt;", "&lt;",
			 "hr", "ul", "body", "head", 
			"ffffff", "cellpadding", "cellspacing", "li", "bgcolor", 
			"size", "table", "on", "color", "bottom", "height", 
			"gif", "align", "for", "border", "to", 
			"width", "in", "un", "de", "la", 
			"is", "by", "html", "en", "wb", 
			"are", "as", "et", "be", "an", 
			"it", "was", "el", "img", "tr", 
			"font", "the", "td", "of", "and", 
			"br", "http", "equiv"
                      };
	static String[] accents = {
			"&aacute;", "&acirc;", "&aelig;", "&agrave;", 
				"&aring;", "&atilde;", "&auml;" ,
			"&ccedil;", "&eacute;", "&ecirc;", "&egrave;",
				"&eth;", "&euml;", "&iacute;", 
			"&icirc;","&igrave;", "&iuml;", "&ntilde;", "&oacute;", 
				"&ocirc;", "&ograve;", "&oslash;", "&otilde;", 
			"&ouml;", "&szlig;", "&uacute;","&ucirc;","&ugrave;","&uuml;", 
				"&yacute;", "&yuml;", "&acute;", "&cedil;"
	};
	static int file_counter = 0;
/**
   Process each incoming word: convert an accented character entity
   or cut the word down to MAX_WORD_LENGTH characters.
*/
	static String processWord(String word) {
		String result = word;
		// A word containing a semicolon is treated as holding an entity and is returned without
		// truncation.
		if (word.indexOf(';') != -1) {
			/// remove an accented character and convert it
			int start_loc = word.indexOf('&');
			if (start_loc != -1) {
				int end_loc = word.indexOf(';', start_loc);
				if (end_loc == -1) {
					end_loc = word.length() - 1;
				}
				//// get the name of the special char 
				String special = word.substring(start_loc,  end_loc + 1);
				//// find the index of that char
				for (int i = 0; i < accents.length; i++) {
					if (special.compareTo( accents[i])  == 0) {
						String before = word.substring(0,  start_loc);
						String after = word.substring(end_loc + 1);
						// The entity is replaced by its second character, the base letter, so
						// "&eacute;" becomes "e".
						return before + accents[i].charAt(1) + after;
					}
				}	
			}
			return result;
		}
		if (word.length() > MAX_WORD_LENGTH ) {
			result = result.substring(0, MAX_WORD_LENGTH);
		}
		return result;
	}
/** 
	A list of words to exclude from the index
@param word the word in question 
*/
	static boolean isExcluded(final String word) {
		if (word.length() < 2) {
			return true;
		}
		for (int i = 0; i < exclusions.length; i++) {
			// compareTo is case sensitive, so the caller must lower-case the word first for these
			// entries to match.
			if (exclusions[i].compareTo(word) == 0) {
				return true;
			}
		}
		return false;
	}

/**
  return a tmp_file whose name contains a counter
@param suffix the suffix needed
@return a file object in the first usable temporary directory
@see File
@see SrchUtil#file_counter

*/
	public static File getTmpFile(String suffix) throws IOException {
		// The counter is bumped on every call, so each result file in one session gets a new
		// number.
		file_counter++;
		File parent = null;
		String[] dirs = {
"c:" + File.separator + "tmp",
"c:" + File.separator + "temp",
File.separator + "tmp",
File.separator +  "usr" + File.separator + "tmp",
File.separator + "macintosh hd",
"c:",
 }; 
		for (int i = 0; i < dirs.length; i++) {
			parent = new File(dirs[i]);
			// The first readable, writable directory wins; if none qualifies, parent is left as
			// the last candidate, "c:".
			if (parent.isDirectory() == false || parent.canWrite() == false || parent.canRead() == false  ) {
			    continue;
			}
			break;
		}
		File tmp_file = null;
		String[] names  = { File.separator +  "searchres", File.separator +"search", File.separator + "nofile", };
		String file_name = "";
		for (int i = 0; i < names.length; i++) {
			file_name = parent.getAbsolutePath() + names[i] + file_counter + "."+suffix;
			tmp_file = new File( file_name);
			System.err.println("file_name " + file_name + " can write " + tmp_file.canWrite() 
			+ " can read " + tmp_file.canRead());
			// A name is accepted when it can be read and written or does not exist yet, so an old
			// result file with the same number gets overwritten.
			if (tmp_file.canWrite() && tmp_file.canRead() || ! tmp_file.exists()) {
				break;		
			}
		}
		if (tmp_file == null) {
			System.err.println("SearchUtil.getTmpFile failed to get temporary file");
		}

		return tmp_file;
	}

/**
  take a path and make it an URL
@param s the path to rewrite
@return a URL style string 
*/
	static String path2URL( String s ) {
		if (s.indexOf(':') != 1) { /// no drive letter
			return "file:" + s;
		}
		char drive = s.charAt(0);
		s = "file:///" + drive + ':' + s.substring(2);
		return s;
	}
/**
  inverse of path2URL
*/
	static String URL2Path( String s ) {
		if (s.length() < 8 || (s.charAt(7) != ':' && s.charAt(7) != '|')) {
			return s.substring(5); /// no drive letter
		}
		char drive = s.charAt(6);
		s = drive + ":" + s.substring(8);
		return s;
	}
}
