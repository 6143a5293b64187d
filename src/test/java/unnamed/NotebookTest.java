/*
 * Tests Notebook, ImageNotebook and BookmarkTapPlugin in two ways: through scripted firmware runs
 * that reuse SettingsTest.run and assertInOrder, and by calling handleEvent, show and showPage
 * directly against a Display and a MediaPlayer held by the test instance. The direct tests first
 * create a SystemConfig, so that getInstance() returns a fresh pen state.
 */
package unnamed;

import static com.belravan.settings.SettingsTest.assertInOrder;
import static com.belravan.settings.SettingsTest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.belravan.buttons.Bookmarkable;
import com.belravan.configuration.SystemConfig;
import com.belravan.display.Display;
import com.belravan.display.Displayable;
import com.belravan.display.Image;
import com.belravan.event.MenuEvent;
import com.belravan.i18n.Locale;
import com.belravan.penlet.Penlet;
import com.belravan.penlet.PenletStateChangeException;
import com.belravan.ui.MediaPlayer;
import com.belravan.ui.ScrollLabel;

import org.junit.Test;

public class NotebookTest {
	/**
	 * JUnit makes a new test instance for each test method, so no two tests share this display or
	 * player.
	 */
	private final Display display = new Display();
	private final MediaPlayer player = MediaPlayer.newInstance(null);

	@Test
	public void optionsMenuSwitchesLanguageAndLaysOutBothWays() throws Exception {
		// show.op.menu opens the options menu. Right opens the language list, four downs reach the
		// last installed language, right asks to switch to it, tap 1 confirms and menu up moves
		// the focus.
		String out = run("show.op.menu", "menu right\nmenu down\nmenu down\nmenu down\nmenu down\nmenu right\ntap 1\nmenu up");
		// [8x8] and [4x8] are the widths of the focused and plain images. After the switch, the
		// expected lines put the bracket after the name instead of before it.
		assertInOrder(out, "display: Language", "display: [8x8] English (United States)",
				"display: [4x8] français (France)", "display: [4x8] עברית (ישראל)", "display: [8x8] עברית (ישראל)",
				"Switch to Hebrew (Israel)? Tap again to confirm.", "pen: language עברית (ישראל)",
				"display: עברית (ישראל) [8x8]", "display: español (España) [4x8]");
	}

	@Test
	public void backKeysLeaveThePromptTheListAndTheMenu() throws Exception {
		// The script walks into the prompt and backs out of it, taps an unknown area, backs out of
		// the list and the menu, and then presses right again.
		String out = run("show.op.menu", "menu right\nmenu right\nmenu down\nmenu right\nmenu left\ntap 500"
				+ "\nmenu left\nmenu left\nmenu right");
		assertInOrder(out, "English (United States) is already the language.", "display: [8x8] English",
				"Switch to French (France)?", "sound: SL_Back", "display: [8x8] français (France)",
				"This control is not supported.", "display: Language", "sound: SL_Back",
				"display: (the pen's main screen)");
		assertEquals(new Locale("en", "US"), SystemConfig.getInstance().getLocale());
		// Once the main screen is back, the final right must not bring back a focused list line.
		assertFalse(out, out.substring(out.lastIndexOf("main screen")).contains("display: [8x8]"));
	}

	@Test
	public void notebookOpensSubNotebooksTellsListenersInOrderAndKeepsBookmarks() {
		// A new SystemConfig becomes the instance returned by getInstance(), with the default
		// locale en-US.
		new SystemConfig();
		final StringBuffer heard = new StringBuffer();
		Notebook root = new Notebook(), sub = new Notebook();
		root.addPage("A");
		root.addItem(null, null, "B", null, sub);
		sub.addPage("C");
		// Two listeners are added. Notebook composes them so that the second one hears events
		// after the first. Each listener appends its own number followed by the page number.
		for (int i = 1; i <= 2; i++) {
			final int n = i;
			root.addPageChangeListener(new PageChangeListener() {
				public void onPagesChanged(Notebook notebook, int start, int count, boolean select) {}
				public void onPageSelected(Notebook notebook, int page) { heard.append(n).append(page); }
				public void onPagesReset(Notebook notebook) {}
			});
		}
		root.show(display, null);
		assertSame(root, root.handleEvent(new MenuEvent(MenuEvent.DOWN), display, player));
		assertSame(sub, root.handleEvent(new MenuEvent(MenuEvent.RIGHT), display, player));
		// "1121" is listener 1 then listener 2, both for page 1: DOWN moved the focus from page 0
		// to page 1 (B), and RIGHT reported that page before it opened sub.
		assertEquals("1121", heard.toString());
		// showPage set sub.next to root before showing sub, which is how LEFT finds its way back.
		assertSame(root, sub.getNext());
		assertSame(root, sub.handleEvent(new MenuEvent(MenuEvent.LEFT), display, player));
		assertSame(root.getBrowseList(), display.getCurrent());
		// root has no next notebook, so LEFT returns null and shows nothing.
		assertNull(root.handleEvent(new MenuEvent(MenuEvent.LEFT), display, player));

		final ScrollLabel page = new ScrollLabel();
		Bookmarkable bookmark = new Bookmarkable() {
			public int getBookmarkAreaId() { return 40; }
			public int getBookmarkZOrder() { return 5; }
			public String getBookmarkDisplayName() { return "A"; }
			public Displayable getBookmarkDisplayable() { return page; }
		};
		// setBookmarkable wraps the item in a BookmarkItem, so showPage shows the bookmark's
		// displayable.
		root.setBookmarkable(0, bookmark);
		assertEquals("A", root.getBookmark(0).getBookmarkDisplayName());
		root.showPage(0, display, null);
		assertSame(page, display.getCurrent());
		// With null, the item is unwrapped back to a plain ListItem. Page 0 then has no
		// sub-notebook, bookmark or action, so showPage leaves the browse list set just before it
		// on screen.
		root.setBookmarkable(0, null);
		assertNull(root.getBookmark(0));
		display.setCurrent(root.getBrowseList());
		root.showPage(0, display, null);
		assertSame(root.getBrowseList(), display.getCurrent());
	}

	@Test
	public void focusImageFollowsSelectionAndTheCursorSnapsBackToIt() {
		new SystemConfig();
		ImageNotebook.setDefaultFocusPath("/images/focus.png");
		ImageNotebook.setDefaultPlainPath("/images/plain.png");
		// The focus starts at page 0. The test expects show to move a cursor set to page 2 back to
		// the selected page.
		ImageNotebook notebook = new ImageNotebook(new Object[] { "A", "B", "C" }, 0, display);
		notebook.setCurrentPage(2);
		notebook.show(display, null);
		assertEquals(0, notebook.getCurrentPage());
		notebook.handleEvent(new MenuEvent(MenuEvent.DOWN), display, player);
		notebook.handleEvent(new MenuEvent(MenuEvent.RIGHT), display, player);
		// After DOWN and RIGHT, page 1 holds the 8-wide focus image and page 0 the 4-wide plain
		// image.
		assertEquals(4, ((Image) ImageNotebook.getImages(notebook).elementAt(0)).getWidth());
		assertEquals(8, ((Image) ImageNotebook.getImages(notebook).elementAt(1)).getWidth());
		notebook.setCurrentPage(2);
		notebook.show(display, null);
		assertEquals(1, notebook.getCurrentPage());
	}

	@Test
	public void bookmarkTapShowsThePageAndThenItsBookmark() throws Exception {
		// A penlet defined inline registers a Bookmarkable on area 40 for page 1, through the
		// registerBookmark overload that takes the bookmark itself.
		String out = run(new Penlet() {
			public void initApp() {
				Notebook notebook = new Notebook();
				notebook.addPage("Monday");
				notebook.addPage("Tuesday");
				BookmarkTapPlugin plugin = new BookmarkTapPlugin(this);
				plugin.setTapSound("/sounds/SL_Select.wav");
				plugin.setDelayedSound("/sounds/SL_Enter.wav");
				final ScrollLabel notes = new ScrollLabel();
				notes.draw("Notes of Tuesday", false);
				plugin.registerBookmark(notebook, new Bookmarkable() {
					public int getBookmarkAreaId() { return 40; }
					public int getBookmarkZOrder() { return 0; }
					public String getBookmarkDisplayName() { return "Tuesday"; }
					public Displayable getBookmarkDisplayable() { return notes; }
				}, true);
				context.installPlugin(plugin);
				try {
					plugin.activate();
				} catch (PenletStateChangeException e) {
					// initApp cannot throw a checked exception, so a failed start is rethrown
					// unchecked and the test fails.
					throw new IllegalStateException(e);
				}
			}
			public void activateApp(int reason, Object[] params) {}
			public void deactivateApp(int reason) {}
			public void destroyApp() {}
		}, null, "tap 41\ntap 40");
		// The expected order is the tap sound, then the bookmarked page's text, then the delayed
		// sound, then the bookmark's displayable.
		assertInOrder(out, "display: (the pen's main screen)\nsound: /sounds/SL_Select.wav", "display: Tuesday",
				"sound: /sounds/SL_Enter.wav", "display: Notes of Tuesday");
	}
}
