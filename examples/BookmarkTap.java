// An example of BookmarkTapPlugin: a penlet with a notebook of three pages, whose second page is
// bookmarked on paper area 40.  Run it against the built classes and the pen's stand-in:
//   mvn -q compile && java -cp target/classes examples/BookmarkTap.java
// then type "tap 40" (and "quit").

import com.belravan.buttons.Bookmarkable;
import com.belravan.display.Displayable;
import com.belravan.penlet.Firmware;
import com.belravan.penlet.Penlet;
import com.belravan.penlet.PenletStateChangeException;
import com.belravan.ui.ScrollLabel;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import unnamed.BookmarkTapPlugin;
import unnamed.Notebook;

/**
 * The penlet is its own bookmark: it passes itself to registerBookmark and answers the
 * Bookmarkable questions below.
 */
public class BookmarkTap extends Penlet implements Bookmarkable {
	public void initApp() {
		Notebook notebook = new Notebook();
		notebook.addPage("Monday");
		notebook.addPage("Tuesday");
		notebook.addPage("Wednesday");
		BookmarkTapPlugin plugin = new BookmarkTapPlugin(this);
		plugin.setTapSound("/sounds/SL_Select.wav");
		plugin.setDelayedSound("/sounds/SL_Enter.wav");
		// Page 1 is the second page, "Tuesday", since pages are numbered from 0 in the order they
		// were added.
		plugin.registerBookmark(notebook, 1, this, true);
		context.installPlugin(plugin);
		try {
			plugin.activate();
		} catch (PenletStateChangeException e) {
			// A failed start is only logged, so the penlet keeps running without the plugin
			// active.
			logger.error("cannot start the plugin: " + e);
		}
	}

	public void activateApp(int reason, Object[] params) {}

	public void deactivateApp(int reason) {}

	public void destroyApp() {}

	/**
	 * This must be the area tapped on paper; "tap 40" in the header opens this bookmark.
	 */
	public int getBookmarkAreaId() { return 40; }

	public int getBookmarkZOrder() { return 0; }

	public String getBookmarkDisplayName() { return "Tuesday's notes"; }

	/**
	 * Each call builds a new label.
	 */
	public Displayable getBookmarkDisplayable() {
		ScrollLabel notes = new ScrollLabel();
		notes.draw("Notes of Tuesday", false);
		return notes;
	}

	public static void main(String[] args) throws Exception {
		// The command is null, and the console supplies the script until "quit".
		Firmware.run(new BookmarkTap(), null, new BufferedReader(new InputStreamReader(System.in)));
	}
}
