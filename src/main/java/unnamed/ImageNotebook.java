package unnamed;

import com.belravan.display.BrowseList.Title;
import com.belravan.display.Display;
import com.belravan.display.Image;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * This notebook shows a focus image beside each page item.  Items may be focused
 * or not by the behavior of the notebook itself or by direct control of the
 * application.  You can set the default paths of the focused and not focused
 * images.
 */
public class ImageNotebook extends Notebook {
		/**
		 * Static defaults are shared by every instance. The per-instance path is checked first.
		 */
		private static String defaultFocusPath, defaultPlainPath;
		private String focusPath, plainPath;
		/**
		 * Once an image loads it is cached and reused, so later changes to the default paths do
		 * not affect this notebook.
		 */
		private Image focusImage, plainImage;
		private Vector images;
		private Display display;
		/**
		 * -1 means no page is focused.
		 */
		private int focusIndex = -1;
		private boolean syncFocus = true;
		private boolean animate = true;
		private Placement itemPlacement;
		private static Placement defaultItemPlacement;
		
		/**
		 * This constructor creates a new notebook from the items of the specified
		 * array.
		 * @param items an array containing the page items
		 * @param index the index of the focused page
		 * @param display the <tt>Display</tt> to paint the items on
		 */
		public ImageNotebook(Object[] items, int index, Display display) {
				this.display = display;
				addPageChangeListener(new ImageNotebookListener(this));
				images = new Vector(items.length);
				// setSize fills the vector with nulls, so setImageAt can use setElementAt, which
				// requires an index below the size.
				images.setSize(items.length);
				// An out-of-range index starts the notebook with no focused page.
				if (index < 0 || items.length <= index)
						index = -1;
				for (int i = 0, n = items.length; i < n; ++i) {
						addPage(items[i]);
						// setImageAt checks against the page count, so it must follow addPage for
						// the same index.
						setImageAt(i, loadImage(i == index));
				}
				
				if (index >= 0 && items.length > index) {
						focusIndex = index;
						// The browse list also records the focus index on the notebook and may
						// notify listeners.
						getBrowseList().setFocusItem(index);
				} else
						focusIndex = -1;
		}
		
		/**
		 * This method adds a new item from the specified item data, icon, and text
		 * and gives it the not focused image.
		 * @param data the item data
		 * @param icon the item icon
		 * @param text the item text
		 * @param listener the action to perform when the item is selected
		 * @param notebook an optional notebook
		 */
		public void addItem(Object data, Image icon, String text,
				ItemActionListener listener, Notebook notebook) {
				super.addItem(data, icon, text, listener, notebook);
				// Appends one plain image for the item added above, keeping the images indexed by
				// page.
				images.addElement(loadImage(false));
		}
		
		protected NotebookBrowseList createBrowseList(Vector items, Title title) {
				return new ImageBrowseList(this, items, title);
		}
		
		/**
		 * This method sets the default value of the focus image path.
		 * @param path the path to the image
		 */
		public static void setDefaultFocusPath(String path) {
				defaultFocusPath = path;
		}
		
		/**
		 * This method sets the default value of the plain image path.
		 * @param path the path to the image
		 */
		public static void setDefaultPlainPath(String path) {
				defaultPlainPath = path;
		}
		
		private void setImageAt(int index, Image image) {
				// Bounds follow the page count, not the vector size.
				if (index >= 0 && getPageCount() > index)
						images.setElementAt(image, index);
				else
						throw new IndexOutOfBoundsException(
								"Index out of range: "+index);
		}
		
		/**
		 * This method marks the item at the specified index as focused.  Any other
		 * item that had been focused gets the not focused image again.  The
		 * focused item has a different image than the item has when it isn't focused.
		 * @param index the index of the focused item
		 */
		public void setFocusedPage(int index) {
				int total = getPageCount();
				// An out-of-range index clears the focus. The same index again changes nothing.
				if (index < 0 || total <= index)
						index = -1;
				if (index != focusIndex) {
						// The old page gets the plain image back before the new focus index is
						// stored.
						if (0 <= focusIndex && focusIndex < total)
								setImageAt(focusIndex, loadImage(false));
						if (0 <= (focusIndex = index) &&
								focusIndex < total)
								setImageAt(focusIndex, loadImage(true));
				}
		}
		
		/*package*/ Placement getItemPlacement() {
				// Lookup order is this instance, then the static default, then DEFAULT_PLACEMENT.
				return itemPlacement != null ? itemPlacement :
						defaultItemPlacement != null ? defaultItemPlacement : DEFAULT_PLACEMENT;
		}
		
		/**
		 * Synchronized so the two cached images are filled under one lock.
		 */
		private synchronized Image loadImage(boolean focus) {
				String name = null;
				if (focus) {
						if (focusImage != null)
								return focusImage;
						// A path must be set before images load, because getResourceAsStream
						// rejects a null name.
						name = focusPath != null ? focusPath : defaultFocusPath;
						
				} else {
						if (plainImage != null)
								return plainImage;
						name = plainPath != null ? plainPath : defaultPlainPath;
				}
				
				Image image = null;
				InputStream is = getClass().getResourceAsStream(name);
				// A missing resource or a failed decode returns null without caching anything, so
				// the next call tries again.
				if (is != null) {
						try {
								image = Image.createImage(is);
								if (focus)
										focusImage = image;
								else
										plainImage = image;
						} catch (IOException e) {
								e.printStackTrace();
						} catch (IllegalArgumentException e) {
								e.printStackTrace();
						} finally {
								// The stream is closed whether or not decoding succeeded.
								try {
										is.close();
								} catch (IOException e) {
										e.printStackTrace();
								}
						}
				}
				return image;
		}
		
		static boolean isSyncFocus(ImageNotebook notebook) {
				return notebook.syncFocus;
		}
		
		static int getFocusedPage(ImageNotebook notebook) {
				return notebook.focusIndex;
		}
		
		static boolean isAnimate(ImageNotebook notebook) {
				return notebook.animate;
		}
		
		static Display getDisplay(ImageNotebook notebook) {
				return notebook.display;
		}
		
		/**
		 * Returns the live vector, not a copy.
		 */
		static Vector getImages(ImageNotebook notebook) {
				return notebook.images;
		}
}
