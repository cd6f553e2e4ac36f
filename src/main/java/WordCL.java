import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
  WordCL list to handle a single word list and a list of URLs 
	for looking up all URLS for a word.
*/
class WordCL {
	Vector wcl;	
	WordCL() {
		wcl = new Vector(1);
	}
/*
  This may return an equal - in this case then 
  add the counters.
@param word the word to add
@return the position the word was added in
*/
	int add(WordC word) {
		int i = 0;
		for (i = 0; i < wcl.size(); i++) {
			WordC ws = (WordC) wcl.elementAt(i);
			// The list is kept in ascending URL order, as intersect needs: the word goes in
			// before the first larger entry.
			int r = ws.compareTo(word);
			if (r == 0) {
				get(i).count += word.count;
				return i;
			} else if (r > 0) {
				wcl.insertElementAt(word, i);
				return i;
			}
		}
		wcl.addElement(word);
		return wcl.size() - 1;
	}
/**
 sort according to ranking criteria ...
*/
	void rank() {
		boolean changed = true;
		while (changed != false) {
			changed = false;
			for (int i  = 0; i < wcl.size() - 1; i++) {
				WordC ws1 = get(i) ;
				WordC ws2 = get(i + 1);
				// Bubble sort, highest rank first: adjacent pairs are swapped until a full pass
				// makes no change.
				if (ws1.rankCompareTo(ws2) < 0 ) {
					// Swaps by inserting the second item before the first and removing the old
					// copy, now two places on.
					wcl.insertElementAt(ws2, i);
					wcl.removeElementAt(i + 2);
					changed = true;
					continue;
				}
			}
		}


	}
/**
 Return the WordC at a position in the list.
*/
	WordC get(int pos) {
	   	return (WordC) wcl.elementAt(pos);
	}
/**
 Take two word - count lists and get intersection of the URLs
  i.e. return an array of all URLs that contain both words.
*/
	WordCL intersect(WordCL wcl_1) {
		WordCL wc = new WordCL();
		int j = 0;
		for (int i = 0; i < wcl.size() && j < wcl_1.size(); i++) {
			// Both lists are in ascending URL order: when this entry is larger, j moves on and
			// the same entry is compared again.
			int r = get(i).compareTo( wcl_1.get(j) );
			if (r > 0) {
				j++;
				i--;
			} else if (r == 0) {
			// add both and keep i going and don't increment j!
				wc.add(wcl_1.get(j));
				wc.add(get(i));
			}  
		}
		return wc;
	}
/**
 Take two word - count lists and merge the URLs of the other list
  into this one, counting matched search words for shared URLs.
   destructive
*/
	void union(WordCL wcl_1) {
		System.out.println("WCL.union");
		wcl_1.dump();
		this.dump();
		for (int i = 0; i < wcl_1.size(); i++) {
			int j = wcl.indexOf(wcl_1.get(i));
			if (j == -1) {
				add(wcl_1.get(i));
			} else {
					WordC ws = get(j);
					// A shared URL gains one matched word and the other list's hits, which drives
					// both rank and score.
					ws.search_words++; /// should be persistent over add
					ws.count += wcl_1.get(i).count;
			}
		}
	}
/**
	return the number of urlsa
*/
	int size() {
		return wcl.size();
	}
/**
	read in a complete word list. 
@param raf the file to read.
@see RandomAccessFile
*/
	void read(RandomAccessFile raf) throws IOException {
		// List format is an int count followed by that many 8-byte WordC records.
		int size = raf.readInt();
		System.out.println("WordCL.read file_ptr=" + raf.getFilePointer() 
			+ " size= " + size);
		wcl = new Vector(size);
		for (int i  = 0; i < size; i++) {
			WordC wc = new WordC();
			wc.read(raf); 
			// Entries go through add, so duplicate URLs in the file are merged as they are read.
			add(wc);
		}
	}
/*
   Write out the list
*/
	void write(RandomAccessFile raf) throws IOException {
		raf.writeInt(wcl.size());
		for (int i  = 0; i < wcl.size(); i++) {
			WordC wc = (WordC) wcl.elementAt(i);
			wc.write(raf);
		}
	}
	void dump() {
		System.out.print(wcl.size() + " ");
		for (int i  = 0; i < wcl.size(); i++) {
			((WordC) wcl.elementAt(i)).dump();
		}
		System.out.println();
	}
}
