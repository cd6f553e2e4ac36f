import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
  class for working with the URL descrtiption file ...
*/
class URLDFile {
	RandomAccessFile indx;
	RandomAccessFile file;
/**
	set up file components
@param document_base the URL (minus file name) of the file
@exception IOException thrown if either file cannot be opened.
*/
	URLDFile(String document_base) throws IOException {
		String fn = document_base + SrchUtil.url_desc_indx;
		// Index file of 4-byte offsets, one per URL number, pointing into the description file.
		indx = new RandomAccessFile(fn, "r");
		fn = document_base + SrchUtil.url_desc;	
		try {
			file = new RandomAccessFile(fn, "r");
		} catch (IOException e) {
			indx.close();
			throw e;
		}
	}
/**
   return a description given a URL number. It will return the actual
   description unless there is a big error indicating that the indx file
   and the data file are out of sync in which case it returns Description N/A. 
@param url_num the url whose description to return
@return the description of the document
@exception IOException thrown if the URL num cannot be found
*/
	String URLNum2Description(int url_num) throws IOException {
		String result = "Description N/A";
		try {
			// Each index entry is a 4-byte int, so URL n's offset is at byte 4 * n.
			indx.seek(url_num * 4);	
			long offset  = indx.readInt();
			file.seek(offset);
			// Descriptions are stored one per line; a trailing carriage return is cut off below.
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
			System.err.println("Big error URLDFile.URLNum2Description ran off the "
					+ "end of the index file " + url_num);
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
