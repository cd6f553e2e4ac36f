import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Button;
import java.awt.Color;
import java.awt.Event;
import java.awt.TextField;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
 Contains all the must have JAVA applet code like init () and start();
*/
public class Search extends Applet implements Runnable {
	Button  search_button;  
	TextField  search_text;    
	private Thread	status_thread;
	private Status status;
	public String getAppletInfo() {
	     return "Author: webmaster@search.example\n"
		      + "Organization: search.example";
	}
/// start the thread that shows the search status
	public void start() {
		// A thread is created only once per start/stop cycle, so repeated start calls do not spawn
		// more pollers.
		if (status_thread == null) {
			status_thread = new Thread(this);
			status_thread.start();
		}
	}
	public void stop() {
		if (status_thread!= null && status_thread.isAlive()) {
			status_thread.stop();
		}
		status_thread = null;
	}
	public void run() {
		while (true) {
			// Polls the shared Status every 100 ms and copies it to the browser status bar while
			// the search runs on the event thread.
			showStatus(status.status);
			try { Thread.sleep(100); }
			catch (Exception e) { }
		}
	}
/// build the search field and button
	public void init() { 
		status = new Status(); // synchonization object
		search_text = new TextField(30); // search string
		add(search_text);
		search_button = new Button("Search");
		add(search_button);
		try {
			String background = getParameter("background");
			// The background parameter is read as a hex RGB value, so "ffffff" gives white; a
			// missing or bad value leaves the default colour.
			int c = Integer.parseInt(background, 16);
			setBackground(new Color(c));	
		}
		catch (Exception e) {}
		show();
		search_text.requestFocus();
	}
/// extension for the search button/return 
	public boolean handleEvent(Event event) {
		/// button action or keyboard CR in search field
		if ( ((event.id == Event.ACTION_EVENT ) && (event.target==search_button))
				 ||  ( ((event.id == Event.KEY_PRESS )&& (event.key == Event.ENTER))  ) ) { 
			System.out.println("handleEvent " + search_text.getText());
			if (search_text.getText() == null) {
				System.out.println("nothing in search field");
				return false;
			}
			/// try and get Navigator permissions
			try {
				// Asks Navigator for file access so the index files and the result file can be
				// read and written; on refusal the search still goes ahead.
				PrivilegeManager.enablePrivilege("UniversalFileAccess");
				System.out.println("NS Privileges enabled");
			} 
			catch (ForbiddenTargetException e) {
				System.out.println("Failed! Permission to read files denied by user.");
			} 
			catch (Exception e) {
				System.out.println("Failed! Unknown exception while enabling privilege.");
				e.printStackTrace();
			}
			/// This whole thing has to be in URL format .. not dos filename
			try {
				File tmp = search(search_text.getText());
				String s = SrchUtil.path2URL(tmp.getAbsolutePath());
				System.out.println("Sending browser to " + s );
				System.out.println("Sending browser to " + s );
				URL u = new URL(s);
				AppletContext ac = getAppletContext();
				// The res_frame parameter names the target frame; null opens the result in the
				// applet's own window.
				ac.showDocument( u, getParameter("res_frame") );
			}  
			catch (IOException e) {
				System.err.println(e);
				e.printStackTrace();
				// Stops the status poller after a failure, so it must be restarted through start
				// before status shows again.
				status_thread.stop();
			}
			return true;
		} else {
			return false;
		}
	}
/** 
	Look for the lower case version of the string.
@param search_string the string to look for.
@return A File containing the results.
@see java.io.File
@see java.io.IOException
*/
	File search(String search_string) throws IOException {
		// Lower-cased because the word index holds lower-case words and WordIR.findWord does no
		// case folding.
		search_string = search_string.toLowerCase();
		return new SearchEn(status, getDocumentBase().toExternalForm()).
			findURLs(search_string);
	}
	
}
