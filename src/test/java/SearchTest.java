import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The applet in the stand-in browser; needs a display (xvfb-run). */
public class SearchTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static String shown(java.awt.AWTEvent e) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is restored in finally so that a failing dispatch does not leave System.out
		// redirected for later tests.
		System.setOut(new PrintStream(bytes, true));
		try {
			((java.awt.Component) e.getSource()).dispatchEvent(e);
		} finally {
			System.setOut(out);
		}
		Matcher m = Pattern.compile("Browser shows (file:\\S+) in frame _self").matcher(bytes.toString());
		assertTrue(bytes.toString(), m.find());
		// substring(5) drops "file:", leaving a local path.
		return new String(Files.readAllBytes(new File(m.group(1).substring(5)).toPath()));
	}

	@Test
	public void enterOrClickShowsTheResults() throws IOException {
		File page = new File(IndexerTest.site(tmp.getRoot()), "search.htm");
		Browser browser = new Browser(page);
		Search applet = browser.applet;
		applet.search_text.setText("Apples Bananas");
		String res = shown(new KeyEvent(applet.search_text, KeyEvent.KEY_PRESSED,
			System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		// index.htm holds "apples" and "bananas" once each, hence 2 hits.
		assertTrue(res, res.indexOf("index.htm (100%,2 hits)") != -1);
		applet.search_text.setText("quince");
		res = shown(new ActionEvent(applet.search_button, ActionEvent.ACTION_PERFORMED, "Search"));
		assertTrue(res, res.indexOf("No page holds these words.") != -1);
		// The window is disposed so that no frame outlives the test.
		browser.frame.dispose();
	}
}
