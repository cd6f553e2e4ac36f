import java.io.IOException;
import java.io.RandomAccessFile;

/**
  Define a WordC. This is a single word and is associated with an
   URL. There may be several of these for a single URL depending on
   how many different words were in the index batch file.
*/
class WordC {
	int url_num;
	int count;
	int search_words;  // for ranking order
	WordC() { }
/**
  Hopefully these are probably equal if they have the same URL
*/
	public boolean equals(Object o) {
		// Equality uses the URL number only, which lets Vector.indexOf in WordCL.union find the
		// entry for the same URL.
		WordC swc = (WordC) o;
		if (this.compareTo(swc) != 0) {
			return false;
		}
		else {
			return true;
		}
	}
/*
   normal constructor
*/
	WordC(int url_num, int count) {
		this.url_num = url_num;
		this.count = count;
	}
/**
  Compare two wordcs based on the url for insertion
@param wc process for insertion into sorted array by url
@return the difference of the url numbers: 0 for equal, negative for less
 and positive for greater
*/
	int compareTo(WordC wc)  {
		// A plain subtraction, so URL numbers far apart in sign could overflow.
		return url_num - wc.url_num;
	}

/**
  Compare two wordcs based on ranking factors.
  The number of matched search words is compared first,
  then the hit count.
*/
	int rankCompareTo(WordC wc)  {
		// Matched search words decide first and the hit count breaks ties; a positive result means
		// this entry ranks higher.
		int rank1 = this.search_words - wc.search_words;
		int rank2 = this.count - wc.count;
		if (rank1 != 0) {
			return rank1;
		} else {
			return rank2;
		}
	}
/**
 	function to fill object from a RandomAccessFile
@param raf the file to read.
@see RandomAccessFile
*/
	void read(RandomAccessFile raf) throws IOException {
		// Each record on disk is two 4-byte ints: URL number, then hit count.
		url_num = raf.readInt();
		count = raf.readInt();
	}

	void write(RandomAccessFile raf) throws IOException {
		raf.writeInt(url_num);
		raf.writeInt(count);
	}
	void dump() {
		System.out.print("(" + url_num + "," + count + " " 
				+ search_words + ")");
	}
}
