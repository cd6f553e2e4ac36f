import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 Stand-in for the web browser that hosted the Search applet; no browser on
  these machines runs applets. It reads a page, hosts one Search applet with
  the page's parameters in a window, shows the applet's status text and prints
  the document that the applet asks it to show.
 usage: java Browser PAGE
*/
public class Browser extends WindowAdapter implements AppletStub, AppletContext {
	URL document_base;
	Hashtable params = new Hashtable();
	Search applet = new Search();
	Label status_line = new Label();
	Frame frame = new Frame("Search");

	Browser(File page) throws IOException {
		document_base = page.toURI().toURL();
		String html = Indexer.readPage(page);
		String lower = html.toLowerCase();
		for (int loc = lower.indexOf("<param"); loc != -1; 
				loc = lower.indexOf("<param", loc + 1)) {
			String tag = html.substring(loc, html.indexOf('>', loc));
			params.put(Indexer.attribute(tag, "name"), 
				Indexer.attribute(tag, "value"));
		}
		applet.setStub(this);
		frame.add("Center", applet);
		frame.add("South", status_line);
		frame.addWindowListener(this);
		applet.init();
		frame.pack();
		frame.show();
		applet.start();
	}

	public static void main(String[] args) throws IOException {
		new Browser(new File(args[0]));
	}

	public void windowClosing(WindowEvent e) {
		applet.stop();
		System.exit(0);
	}
/// AppletStub
	public boolean isActive() {
		return true;
	}
	public URL getDocumentBase() {
		return document_base;
	}
	public URL getCodeBase() {
		// This gives null, where a browser gives the URL of the applet's code.
		return null;
	}
	public String getParameter(String name) {
		return (String) params.get(name);
	}
	public AppletContext getAppletContext() {
		return this;
	}
	public void appletResize(int width, int height) {
	}
/// AppletContext
	public void showDocument(URL url, String target) {
		// This only prints the URL, where a browser would load it into the target frame.
		System.out.println("Browser shows " + url + " in frame " + target);
	}
	public void showDocument(URL url) {
		showDocument(url, null);
	}
	public void showStatus(String status) {
		status_line.setText(status);
	}
	public AudioClip getAudioClip(URL url) {
		return null;
	}
	public Image getImage(URL url) {
		return null;
	}
	public Applet getApplet(String name) {
		return null;
	}
	public Enumeration getApplets() {
		return null;
	}
	public void setStream(String key, InputStream stream) {
	}
	public InputStream getStream(String key) {
		return null;
	}
	public Iterator getStreamKeys() {
		return null;
	}
}
