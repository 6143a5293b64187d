/*
 * Turns an existing list item into one that can also act as a bookmark. It copies every field of
 * that item and keeps a bookmarkable object. The area id, display name and displayable come from
 * that object, while the z-order is fixed.
 */
package unnamed;

import com.belravan.buttons.Bookmarkable;
import com.belravan.display.Displayable;

/**
 * An extension to {@link ListItem} that also supports the
 * {@link com.belravan.buttons.Bookmarkable} interface by delegating to a
 * wrapped bookmarkable.
 */
final class BookmarkItem extends ListItem implements Bookmarkable {
		private Bookmarkable bookmarkable;
		
		BookmarkItem(ListItem item, Bookmarkable bookmarkable) {
				super(item.page, item.text, item.icon, item.placement,
						item.areaId, item.audioPath, item.selectable, item.action,
						item.notebook, item.label, item.data);
				// Rejects a null bookmarkable at construction, since three of the bookmark getters
				// below dereference it.
				if (bookmarkable == null)
						throw new NullPointerException();
				this.bookmarkable = bookmarkable;
		}
		
		public int getBookmarkAreaId() { return bookmarkable.getBookmarkAreaId(); }
		/**
		 * Reports z-order 0 without consulting the wrapped bookmarkable.
		 */
		public int getBookmarkZOrder() { return 0; }
		public String getBookmarkDisplayName() {
				return bookmarkable.getBookmarkDisplayName();
		}
		public Displayable getBookmarkDisplayable() {
				return bookmarkable.getBookmarkDisplayable();
		}
}
