import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
	How to find a Word in a dictionary. 
	The file is a text file that must be in alphabetic order so for this
	to work you must always have every version sorted.
*/

class WordIR {
	static final String  file_name = "words.src";
	RandomAccessFile raf;
	long length;
/**
	Open the dicitopmary
*/
	WordIR(String document_base) throws IOException {
		String f = document_base  + file_name;
		raf = new RandomAccessFile(f, "r");
		length = raf.length();
	}
/**
	 Private function to read a word from a line line
  @param s the incomming line
  @return the word part of the line
*/
	private String getWord(String s) throws IOException {
		int loc = s.indexOf(' ');
		if (loc == -1) {
			throw new IOException("Word format error in word.src" + s);
		}
		return s.substring(0, loc);
	}
/**
	 Used to find a word in a file. 
   @param word the word to find. NB words are really lower case
	  it is up to caller to do this. 
*/
	long findWord(String word) throws IOException  { 
    		return findWordImp(word, 0, length);
	}
/**
	Private function to read a number corresponding to the 
        position in the word tree file. 
   @param s the incoming string in the form <word> <number>.
   @return the position in the word tree file
*/
	private long getWordTreeInd(String s) throws IOException {
		int loc = s.indexOf(' ');
		if (loc == -1) {
			throw new IOException("Number format error in word.src " 
					+ "(<word><space><number>" + s);
		} 
		int loc_cr = s.indexOf('\r');
		String tmp;
		if (loc_cr != -1) {
			tmp = s.substring(loc + 1, loc_cr );
		} else {
			tmp = s.substring(loc + 1);
		}
		// Offsets are parsed as int, so the word tree file must stay below 2^31 bytes.
		return Integer.parseInt(tmp);
	}
/**
	recurisive implementation of find.<p>
@param word the word to find
@param start start pos in the RandomAccessFile
@param end end pos in the RandomAccessFile
@return the position of the word. -1 if not found
*/
	private long findWordImp(String word, 
	   long start, long end) throws IOException {
		long index = -1;
		//// recurisively halve the lenght of logical part of the file;
		long middle = (start + end) / 2;
		/// read until a new line is found ...
		raf.seek(middle);
		byte b;
		while (true) {
			b = raf.readByte();
			// Walks back to the previous newline so the following readLine returns a whole line.
			if (b == '\n' || middle < start) {
				break;
			}
			if (middle == 0) { // the first line has no newline before it
				raf.seek(0);
				break;
			}
			raf.seek(--middle);
		}
		String s = raf.readLine();
		int rc = getWord(s).compareTo(word);
		//// if it equals ...
		if (rc == 0 ) {
			System.out.println("Found");
			index  = getWordTreeInd(s);
		} else if (end - start < 255 ) {
			//// if it is the last 10 or so words only look for this
			raf.seek(start );
			while (true)  {
				b = raf.readByte();
				if (b == '\n') {
					break;
				}
				if (start == 0) {
					raf.seek(0);
					break;
				}
				raf.seek(--start);
			}
			//// now do a linear search from here ...
			while (raf.getFilePointer() < end) {
				s = raf.readLine();
				// The linear scan compares for equality only, so a missing word is detected when
				// the range ends.
				if (getWord(s).compareTo(word) == 0) {
					index = getWordTreeInd(s);
					break;
				}
			}
		} else { 
			// Lines are in ascending order, so a larger middle word means the target lies in the
			// first half.
			if (rc > 0) {
				index = findWordImp(word, start, middle);
			} else if (rc < 0)  {
				index = findWordImp(word, middle, end);
			}
		}
		return index;
	}
	public void finalize() throws IOException {
		raf.close();
		raf = null;
	} 
	/**
		Function that reads a text dictionary and ensures
		it is in alphabetical order and without duplicates.
	*/
	void sort() throws IOException {
		Vector v = new Vector();
		String s;
		int i = 0;
		while ( (s = raf.readLine()) != null) {
			boolean inserted = false;
			String word = getWord(s);
			// Keeps v in descending order, inserting before the first smaller word; duplicates are
			// reported but still kept.
			for (int j = 0; j < v.size(); j++ ) {
				String s_rem = (String) v.elementAt(j);
				String s_1 = getWord(s_rem);
				int result = word.compareTo(s_1);
				if (result == 0) {
					System.err.println("Word " + s_1 + 
						" is duplicated in words file") ;
				} else if (result > 0 ){
					v.insertElementAt(s, j);
					inserted = true;
					if (j > 0) {
						System.err.println("had to move " + j + " " 
							+ s);
					}
					break;
				}
			}
			if (inserted == false) {
				v.addElement(s);
			}
			i++;
			if (i % 1000 == 0) {
				System.err.println(i);
			}
				
		}

		// Printing from the end restores ascending order, which findWord's binary search needs.
		for (i = v.size() - 1; i >= 0; i--) {
			System.out.println(v.elementAt(i));
		}
	}

}
