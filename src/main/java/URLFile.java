import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
  class for working with the URL file ...
*/
class URLFile {
	RandomAccessFile url_indx;
	RandomAccessFile url_file;
/**
	set up file components
@param document_base the URL (minus file name) of the file
@exception IOException thrown if either file cannot be opened.
*/
	URLFile(String document_base) throws IOException {
		String fn = document_base + SrchUtil.url_indx;
		// Index file of 4-byte offsets, one per URL number, pointing into the URL file.
		url_indx = new RandomAccessFile(fn, "r");
		fn = document_base + SrchUtil.url_file;	
		try {
			url_file = new RandomAccessFile(fn, "r");
		} catch (IOException e) {
			url_indx.close();
			throw e;
		}
		fn = null;
	}
/**
   return an URL given a number. It will return the actual URL unless
   there is a big error indicating that the indx file an the data file
     are out of sync in which case it returns URL N/A. 
@param url_num the url to return
@return the URL of the document
@exception IOException thrown if the URL num cannot be found
*/
	String URLNum2String(int url_num) throws IOException {
		String result = "URL N/A";
		try {
			// Each index entry is a 4-byte int, so URL n's offset is at byte 4 * n.
			url_indx.seek(url_num * 4);	
			long offset  = url_indx.readInt();
			url_file.seek(offset);
			// URLs are stored one per line; a trailing carriage return is cut off below.
			result = url_file.readLine();
			if (result != null) {
				int loc  = result.indexOf('\r');
				if (loc != -1)  {
					result = result.substring(0, loc);
				}
			}
		}  
		catch ( EOFException e ) {
			// Only running off the end is caught; other IOExceptions reach the caller.
			System.err.println("Big error URLFile.URLNum2String ran off the "
					+ "end of the index file " + url_num);
		}
		return result;

	}
/**
	Close file clean up 
@exception IOException thrown if either file cannot be closed.
*/
	public void finalize() throws IOException {
		url_indx.close();
		url_file.close();
		url_file = null;
		url_indx = null;
	}
}
