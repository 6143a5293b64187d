/*
 * Holds everything the notebook needs for one entry. The browse list reads the entry's text, icon,
 * selectability and audio through the Item getters. The fields are package-visible so BookmarkItem
 * can copy them directly.
 */
package unnamed;

import com.belravan.display.BrowseList.Item;
import com.belravan.display.Image;
import com.belravan.ui.MediaPlayer;

import java.io.InputStream;

/**
 * This class implements <tt>BrowseList.Item</tt> and adds more to support
 * customizable item layout.
 */
public class ListItem implements Item {
		/**
		 * The layout code uses this index to look up per-page placement, spacing and focus images.
		 */
		int page;
		Object text;
		Image icon;
		Placement placement;
		Integer areaId;
		boolean selectable;
		ItemActionListener action;
		Notebook notebook;
		String label;
		String audioPath;
		Object data;
		
		/**
		 * This constructor is invoked to initialize a new item.
		 */
		ListItem(int page, Object text, Image icon, Placement placement,
				Integer areaId, String audioPath, boolean selectable,
				ItemActionListener action, Notebook notebook, String label,
				Object data) {
				this.page = page;
				this.text = text;
				this.icon = icon;
				this.placement = placement;
				this.areaId = areaId;
				this.selectable = selectable;
				this.audioPath = audioPath;
				this.action = action;
				this.notebook = notebook;
				this.label = label;
				this.data = data;
		}
		
		/**
		 * Copies a bookmark item's fields into a plain item under a new page index, dropping its
		 * bookmarkable. This reverses BookmarkItem's constructor.
		 */
		ListItem(int page, BookmarkItem item) {
				this(page, item.text, item.icon, item.placement, item.areaId,
						item.audioPath, item.selectable, item.action, item.notebook,
						item.label, item.data);
		}
		
		public boolean isSelectable() {
				return selectable;
		}
		
		public Object getText() {
				return text;
		}
		
		public Image getIcon() {
				return icon;
		}
		
		/**
		 * Returns null when no audio path is set. Otherwise the path is resolved relative to this
		 * class, and a missing resource also gives null.
		 */
		public InputStream getAudioStream() {
				if (audioPath == null) {
						return null;
				}
				return getClass().getResourceAsStream(audioPath);
		}
		
		public String getAudioMimeType() {
				return MediaPlayer.getMimeType(audioPath);
		}
		
		protected int getPage() { return page; }
}
