package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.display.AttributedText;
import com.belravan.display.BrowseList;
import com.belravan.display.Graphics;
import com.belravan.display.Image;
import com.belravan.ui.ScrollLabel;

import java.util.Vector;

/**
 * This <tt>BrowseList</tt> subclass is the base class for all types of content
 * in a <tt>Notebook</tt>.  It manages the layout of item content and placement.
 */
public class NotebookBrowseList extends BrowseList {
		private final Notebook notebook;
		
		/**
		 * This constructor creates the list for the specified notebook.
		 */
		protected NotebookBrowseList(Notebook notebook, Vector items, Title title) {
				super(items, title);
				this.notebook = notebook;
		}
		
		/**
		 * This method is invoked to select the specified item.
		 * @param index the index of the item to select
		 */
		public void setFocusItem(int index) {
				// The old index is read before super changes it, so listeners get both the old and
				// the new value.
				int old = Notebook.getFocusIndex(notebook);
				super.setFocusItem(index);
				Notebook.setFocusIndex(notebook, index);
				Notebook.setFocusChanged(notebook, true);
				// The index and the changed flag are still recorded while animating; only the
				// notification is skipped.
				if (!Notebook.isAnimating(notebook))
						notebook.notifyPagesChanged(old, index, false);
		}
		
		/**
		 * This method computes the right edge of the item clip region.
		 * @param g the graphics context that is used to draw the item
		 * @return the right edge
		 */
		int getRightEdge(Graphics g) {
				// This is the last pixel inside the right inset, inclusive, and callers add 1.
				// With clip x 0, width 100 and inset 4, it is 95.
				return g.getClipX()+g.getClipWidth()-super.insets.right-1;
		}
		
		/**
		 * This method computes the top edge of the item clip region.
		 * @param g the graphics context that is used to draw the item
		 * @return the top edge
		 */
		/*package*/ int getTopEdge(Graphics g) {
				return g.getClipY()+super.insets.top;
		}
		
		/**
		 * This method is overriden to perform the item layout and draw it with
		 * left and/or right icons corresponding to the item placement setting.
		 */
		protected void drawItem(Graphics g, Item item, Image icon,
				Object text, int x, int y) {
				// Items must be ListItem instances, or this cast fails.
				int page = ((ListItem)item).getPage();
				Placement placement = notebook.getPlacement(page);
				boolean start = SystemConfig.getInstance().isLayoutLeftJustified();
				boolean left = false, right = false;
				if (icon != null) {
						left = Placement.LEFT == placement ||
								(start && Placement.START == placement) ||
								(!start && Placement.END == placement);
						right = Placement.RIGHT == placement ||
								(start && Placement.END == placement) ||
								(!start && Placement.START == placement);
				}
				// Spacing applies only when there is an icon.
				int spacing = icon != null ? notebook.getSpacing(page) : 0;
				if (start) {
						if (left) {
								g.drawImage(icon, x, y);
								x += icon.getWidth()+spacing;
						}
						if (text instanceof String)
								g.drawString((String)text, x, y, 0);
						else if (text instanceof AttributedText)
								g.drawString((AttributedText)text, x, y, 0);
						if (right) {
								// The icon sits flush with the right edge. With right edge 95,
								// icon 10 and spacing 2, x is 84 and the icon is drawn at 86,
								// ending at 96.
								x = getRightEdge(g)-icon.getWidth()-spacing+1;
								g.drawImage(icon, x+spacing, y);
						}
				} else {
						// The text ends at rightX. A left icon is drawn at the original x, and the
						// text is not shifted for it.
						int leftX = x;
						int rightX = getRightEdge(g)+1;
						if (right) {
								rightX -= icon.getWidth()+spacing;
								g.drawImage(icon, rightX+spacing, y);
						}
						if (text instanceof String)
								g.drawString((String)text, rightX-
										g.getFont().stringWidth((String)text), y, 0);
						else if (text instanceof AttributedText)
								g.drawString((AttributedText)text, rightX-
										((AttributedText)text).stringWidth(), y, 0);
						if (left)
								g.drawImage(icon, leftX, y);
				}
		}
		
		/**
		 * This method is overriden to perform the item layout and draw it with
		 * left and/or right icons corresponding to the item placement setting.
		 */
		protected void scrollItem(Graphics g, ScrollLabel scroller,
				Item item, int x, int y) {
				int page = ((ListItem)item).getPage();
				Placement placement = notebook.getPlacement(page);
				boolean start = SystemConfig.getInstance().isLayoutLeftJustified();
				boolean left = false, right = false;
				Image icon = item.getIcon();
				if (icon != null) {
						left = Placement.LEFT == placement ||
								(start && Placement.START == placement) ||
								(!start && Placement.END == placement);
						right = Placement.RIGHT == placement ||
								(start && Placement.END == placement) ||
								(!start && Placement.START == placement);
				}
				int spacing = icon != null ? notebook.getSpacing(page) : 0;
				if (left) {
						g.drawImage(icon, x, y);
						x += icon.getWidth()+spacing;
				}
				Object text = item.getText();
				// With x 12 after a left icon, right edge 99, and no right icon, the width is 88.
				int width = getRightEdge(g)+1-x;
				if (right)
						width -= icon.getWidth()+spacing;
				int height = g.getClipHeight()-
						super.insets.top-super.insets.bottom;
				// Coordinates are cast to short, so they must fit in the short range.
				setScrollerClipRegion(scroller, (short)x,
						(short)getTopEdge(g), (short)width, (short)height);
				if (text instanceof String)
						scroller.draw(null, (String)text, x, y, width, height, true);
				else if (text instanceof AttributedText)
						scroller.draw((AttributedText)text, null, x, y, width,
								height, true);
				if (right) {
						// The right icon follows the text area plus spacing.
						x = x+width+spacing;
						g.drawImage(icon, x, y);
				}
		}
}
