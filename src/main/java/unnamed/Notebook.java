package unnamed;

import com.belravan.buttons.Bookmarkable;
import com.belravan.display.BrowseList.Title;
import com.belravan.display.Display;
import com.belravan.display.Displayable;
import com.belravan.display.Image;
import com.belravan.display.Transition;
import com.belravan.event.MenuEvent;
import com.belravan.ui.MediaPlayer;

import java.io.InputStream;
import java.util.Vector;

/**
 * This class is a menu of pages, one <tt>ListItem</tt> a page, shown by its
 * <tt>BrowseList</tt>.  A page may open a sub-notebook, a bookmark or an action;
 * the menu keys move the focus and open the focused page.
 */
public class Notebook {
		/**
		 * Used for any page whose item has no placement of its own.
		 */
		public static final Placement DEFAULT_PLACEMENT = Placement.START;
		private static final int SPACING = 2;
		
		private final Vector items = new Vector();
		private NotebookBrowseList browseList;
		private PageChangeListener listener;
		private Notebook next;
		private int focusIndex;
		private boolean focusChanged;
		private boolean animating;
		
		/**
		 * This method adds a page with the specified text.
		 * @param text the page text, a String or an AttributedText
		 */
		public void addPage(Object text) {
				// A page's index is its position, as pages are only appended.
				items.addElement(new ListItem(items.size(), text, null, null, null,
						null, true, null, null, null, null));
		}
		
		/**
		 * This method adds a page from the specified item data, icon, and text.
		 * @param data the item data
		 * @param icon the item icon
		 * @param text the item text
		 * @param listener the action to perform when the item is selected
		 * @param notebook an optional notebook that the item opens
		 */
		public void addItem(Object data, Image icon, String text,
				ItemActionListener listener, Notebook notebook) {
				items.addElement(new ListItem(items.size(), text, icon, null, null,
						null, true, listener, notebook, text, data));
		}
		
		protected NotebookBrowseList createBrowseList(Vector items, Title title) {
				return new NotebookBrowseList(this, items, title);
		}
		
		/**
		 * Built once, on first use, from this notebook's page Vector itself.
		 */
		public NotebookBrowseList getBrowseList() {
				if (browseList == null)
						browseList = createBrowseList(items, null);
				return browseList;
		}
		
		public int getPageCount() { return items.size(); }
		
		public Placement getPlacement(int page) {
				Placement placement = ((ListItem)items.elementAt(page)).placement;
				return placement != null ? placement : DEFAULT_PLACEMENT;
		}
		
		public int getSpacing(int page) { return SPACING; }
		
		/**
		 * Only setFocusIndex changes focusIndex; setCurrentPage moves the browse list's focus and
		 * does not set it.
		 */
		public int getCurrentPage() { return focusIndex; }
		
		public void setCurrentPage(int page) {
				getBrowseList().setFocusItem(page);
		}
		
		/**
		 * This method returns the notebook this one was opened from.
		 * @return the previous notebook, or null at the top
		 */
		public Notebook getNext() { return next; }
		
		/**
		 * This method adds a listener; a second one is notified after the first.
		 */
		public void addPageChangeListener(PageChangeListener l) {
				// Each further listener wraps the chain built so far; the test expects them to be
				// heard in the order added.
				listener = listener == null ? l : new CompositePageListener(listener, l);
		}
		
		public void notifyPagesChanged(int start, int count, boolean select) {
				if (listener != null)
						listener.onPagesChanged(this, start, count, select);
		}
		
		/**
		 * This method sets or, with null, clears the bookmark of a page.
		 */
		public void setBookmarkable(int page, Bookmarkable bookmark) {
				// A page out of range throws ArrayIndexOutOfBoundsException.
				ListItem item = (ListItem)items.elementAt(page);
				// Null on a page without a bookmark leaves its item unchanged.
				if (bookmark != null)
						item = new BookmarkItem(item, bookmark);
				else if (item instanceof BookmarkItem)
						item = new ListItem(page, (BookmarkItem)item);
				items.setElementAt(item, page);
		}
		
		public Bookmarkable getBookmark(int page) {
				Object item = items.elementAt(page);
				// The item itself answers as the bookmark; a plain ListItem gives null.
				return item instanceof Bookmarkable ? (Bookmarkable)item : null;
		}
		
		/**
		 * This method shows the notebook at its current page.  Listeners hear a
		 * selecting change of all pages first.
		 */
		public void show(Display display, Transition transition) {
				// This is true only while listeners hear this change, so isAnimating tells them
				// the change came from show.
				animating = true;
				// Listeners hear of the change before the list becomes current.
				notifyPagesChanged(0, getPageCount(), true);
				animating = false;
				display.setTransition(transition);
				display.setCurrent(getBrowseList());
		}
		
		/**
		 * This method opens the specified page: its sub-notebook, its bookmark's
		 * displayable, or its action.
		 * @return the notebook now shown
		 */
		public Notebook showPage(int page, Display display, Transition transition) {
				ListItem item = (ListItem)items.elementAt(page);
				// Only showPage substitutes DEFAULT; show passes a null transition on to the
				// display.
				if (transition == null)
						transition = Transition.DEFAULT;
				if (item.notebook != null) {
						// The back link is set on every opening, so a sub-notebook shared by two
						// pages goes back to whichever opened it last.
						item.notebook.next = this;
						item.notebook.show(display, transition);
						return item.notebook;
				}
				// A sub-notebook wins over a bookmark and an action. A bookmark whose displayable
				// is null falls through to the action.
				Displayable page2 = item instanceof BookmarkItem ?
						((BookmarkItem)item).getBookmarkDisplayable() : null;
				if (page2 != null) {
						display.setTransition(transition);
						display.setCurrent(page2);
				} else if (item.action != null)
						item.action.onAction(this, page);
				// This returns itself even when a bookmark page or an action has taken over the
				// display.
				return this;
		}
		
		/**
		 * This method handles a menu key: up and down move the focus, right opens
		 * the focused page and left goes back to the previous notebook.
		 * @return the notebook now active
		 */
		public Notebook handleEvent(MenuEvent event, Display display,
				MediaPlayer player) {
				int page = focusIndex;
				switch (event.getId()) {
						case MenuEvent.UP:
						case MenuEvent.DOWN:
								page += event.getId() == MenuEvent.UP ? -1 : 1;
								// At either end the key does nothing: the focus does not wrap and
								// no sound plays.
								if (0 <= page && page < getPageCount()) {
										setCurrentPage(page);
										ListItem item = (ListItem)items.elementAt(page);
										InputStream audio = item.getAudioStream();
										if (audio != null)
												player.play(audio, item.getAudioMimeType(), false);
								}
								return this;
						case MenuEvent.RIGHT:
								// Listeners hear the selection before the page opens.
								if (listener != null)
										listener.onPageSelected(this, page);
								return showPage(page, display, Transition.RIGHT_TO_LEFT);
						case MenuEvent.LEFT:
								if (next != null)
										next.show(display, Transition.LEFT_TO_RIGHT);
								// At the top, next is null: nothing is shown and null is returned,
								// which callers must handle.
								return next;
				}
				return this;
		}
		
		/**
		 * These are package-private, so only classes of this package reach the focus state.
		 */
		static int getFocusIndex(Notebook notebook) {
				return notebook.focusIndex;
		}
		
		static void setFocusIndex(Notebook notebook, int index) {
				notebook.focusIndex = index;
		}
		
		static void setFocusChanged(Notebook notebook, boolean changed) {
				notebook.focusChanged = changed;
		}
		
		static boolean isAnimating(Notebook notebook) {
				return notebook.animating;
		}
}
