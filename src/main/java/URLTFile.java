import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
  class for working with the URL title file ...
*/
class URLTFile {
	RandomAccessFile indx;
	RandomAccessFile file;
/**
	set up file components
@param document_base the URL (minus file name) of the file
@exception IOException thrown if either file cannot be opened.
*/
	URLTFile(String document_base) throws IOException {
		String fn  = null;
		try {
			fn = document_base + SrchUtil.url_title_indx;
			indx = new RandomAccessFile(fn, "r");
		} catch (IOException e) {
			// The original exception is replaced by one that names only the missing file.
			throw new IOException("failed to open " + SrchUtil.url_title_indx);
		}
		try {
			fn = document_base + SrchUtil.url_title;	
			file = new RandomAccessFile(fn, "r");
		} catch (IOException e ) {
			indx.close();
			throw new IOException("failed to open " + SrchUtil.url_title);
		}
	}
/**
  Return the title of a document
@param url_num the url whose title to return
@return the title of the document
@exception IOException thrown if the URL num cannot be found
*/
	String URLNum2Title(int url_num) throws IOException {
		String result = "Title N/A";
		try {
			// Each index entry is a 4-byte int, so URL n's offset is at byte 4 * n.
			indx.seek(url_num * 4);	
			long offset  = indx.readInt();
			file.seek(offset);
			// Titles are stored one per line; a trailing carriage return is cut off below.
			result = file.readLine();
			if (result != null) {
				int loc  = result.indexOf('\r');
				if (loc != -1)  {
					result = result.substring(0, loc);
				}
			}
		}  
		catch ( EOFException e ) {
			// Only running off the end is caught; other IOExceptions reach the caller.
			System.err.println("Big error URLTFile.URLNum2Title ran off "
					+ "the end of the index file " + url_num);
		}
		return result;
	}
/**
	Close file clean up 
@exception IOException thrown if either file cannot be closed.
*/
	public void finalize() throws IOException {
		indx.close();
		file.close();
		file = null;
		indx = null;
	}
}
