/*
 * Draws notebook items with two graphics each. One is the item's icon, placed by its page's
 * placement. The other is the notebook's focus image for that page, placed by a single
 * notebook-wide setting. On each side the image sits outermost and the icon next to the text, with
 * the page's spacing after every graphic. drawItem paints static text and mirrors the layout for
 * right-justified systems, while scrollItem fits a scrolling label into the width left between the
 * graphics.
 */
package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.display.AttributedText;
import com.belravan.display.Graphics;
import com.belravan.display.Image;
import com.belravan.ui.ScrollLabel;

import java.util.Vector;

/**
 * This type of <tt>BrowseList</tt> is created by an <tt>ImageNotebook</tt> to
 * draw each item's focus image beside its icon.
 */
final class ImageBrowseList extends NotebookBrowseList {
		
		private final ImageNotebook owner;
		
		ImageBrowseList(ImageNotebook imageNotebook, Vector items, Title title) {
				super(imageNotebook, items, title);
				this.owner = imageNotebook;
		}
		
		protected void drawItem(Graphics g, Item item, Image icon,
				Object text, int x, int y) {
				int page = ((ListItem)item).getPage();
				// LEFT and RIGHT are absolute sides. START and END map to left or right depending
				// on whether the layout is left-justified.
				Placement placement = owner.getPlacement(page);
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
				// A page outside the image vector, or a null entry in it, leaves the image null.
				// Both image flags then stay false and only the icon is laid out.
				Image image = null;
				if (0 <= page && page < ImageNotebook.getImages(owner).size())
						image = (Image)ImageNotebook.getImages(owner).elementAt(page);
				placement = owner.getItemPlacement();
				boolean imageLeft = false, imageRight = false;
				if (image != null) {
						imageLeft = Placement.LEFT == placement ||
								(start && Placement.START == placement) ||
								(!start && Placement.END == placement);
						imageRight = Placement.RIGHT == placement ||
								(start && Placement.END == placement) ||
								(!start && Placement.START == placement);
				}
				// Spacing is zero when there is only text, so the text starts exactly at x.
				int spacing = icon != null || image != null ? owner.getSpacing(page) : 0;
				if (start) {
						if (imageLeft) {
								g.drawImage(image, x, y);
								x += image.getWidth()+spacing;
						}
						if (left) {
								g.drawImage(icon, x, y);
								x += icon.getWidth()+spacing;
						}
						if (text instanceof String)
								g.drawString((String)text, x, y, 0);
						else if (text instanceof AttributedText)
								g.drawString((AttributedText)text, x, y, 0);
						// Right-side graphics are laid out back from one past the right edge. For
						// example, with right edge 99, image width 10, icon width 8 and spacing 2,
						// x2 = 100-12-10 = 78. The icon is drawn at 80, x2 becomes 88, and the
						// image is drawn at 90, ending at 100.
						int x2 = getRightEdge(g)+1;
						if (imageRight)
								x2 -= image.getWidth()+spacing;
						if (right)
								x2 -= icon.getWidth()+spacing;
						if (right) {
								g.drawImage(icon, x2+spacing, y);
								x2 += spacing+icon.getWidth();
						}
						if (imageRight)
								g.drawImage(image, x2+spacing, y);
				} else {
						// The right side is filled first so the text can be drawn ending at
						// rightX, just before the right-side graphics. The left-side graphics are
						// drawn last, starting from the original x.
						int leftX = x;
						int rightX = getRightEdge(g)+1;
						if (imageRight) {
								rightX -= image.getWidth()+spacing;
								g.drawImage(image, rightX+spacing, y);
						}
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
						if (imageLeft) {
								g.drawImage(image, leftX, y);
								leftX += image.getWidth()+spacing;
						}
						if (left)
								g.drawImage(icon, leftX, y);
				}
		}
		
		protected void scrollItem(Graphics g, ScrollLabel scroller,
				Item item, int x, int y) {
				int page = ((ListItem)item).getPage();
				Placement placement = owner.getPlacement(page);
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
				Image image = null;
				if (0 <= page && page < ImageNotebook.getImages(owner).size())
						image = (Image)ImageNotebook.getImages(owner).elementAt(page);
				placement = owner.getItemPlacement();
				boolean imageLeft = false, imageRight = false;
				if (image != null) {
						imageLeft = Placement.LEFT == placement ||
								(start && Placement.START == placement) ||
								(!start && Placement.END == placement);
						imageRight = Placement.RIGHT == placement ||
								(start && Placement.END == placement) ||
								(!start && Placement.START == placement);
				}
				int spacing = icon != null || image != null ? owner.getSpacing(page) : 0;
				// Unlike drawItem, this path lays items out left to right whatever the
				// justification.
				if (imageLeft) {
						g.drawImage(image, x, y);
						x+=image.getWidth()+spacing;
				}
				if (left) {
						g.drawImage(icon, x, y);
						x += icon.getWidth()+spacing;
				}
				Object text = item.getText();
				// The scroller gets the width left between the left-side and right-side graphics.
				// Its height is the clip height minus the top and bottom insets, and its clip
				// region is set to that box.
				int width = getRightEdge(g)+1-x;
				if (imageRight)
						width -= image.getWidth()+spacing;
				if (right)
						width -= icon.getWidth()+spacing;
				int height = g.getClipHeight()-
						super.insets.top-super.insets.bottom;
				setScrollerClipRegion(scroller, (short)x, (short)getTopEdge(g),
						(short)width, (short)height);
				if (text instanceof String)
						scroller.draw(null, (String)text, x, y, width, height, true);
				else if (text instanceof AttributedText)
						scroller.draw((AttributedText)text, null, x, y, width,
								height, true);
				// Moves x past the text box to where the right-side graphics begin: icon first,
				// image outermost.
				x += width;
				if (right) {
						x += spacing;
						g.drawImage(icon, x, y);
						x += icon.getWidth();
				}
				if (imageRight) {
						g.drawImage(image, x+spacing, y);
				}
		}
}
