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
				Image item2 = null;
				if (0 <= page && page < ImageNotebook.getImages(owner).size())
						item2 = (Image)ImageNotebook.getImages(owner).elementAt(page);
				placement = owner.getItemPlacement();
				boolean left2 = false, right2 = false;
				if (item2 != null) {
						left2 = Placement.LEFT == placement ||
								(start && Placement.START == placement) ||
								(!start && Placement.END == placement);
						right2 = Placement.RIGHT == placement ||
								(start && Placement.END == placement) ||
								(!start && Placement.START == placement);
				}
				int spacing = icon != null || item2 != null ? owner.getSpacing
						(page) : 0;
				if (start) {
						if (left2) {
								g.drawImage(item2, x, y);
								x += item2.getWidth()+spacing;
						}
						if (left) {
								g.drawImage(icon, x, y);
								x += icon.getWidth()+spacing;
						}
						if (text instanceof String)
								g.drawString((String)text, x, y, 0);
						else if (text instanceof AttributedText)
								g.drawString((AttributedText)text, x, y, 0);
						int x2 = getRightEdge(g)+1;
						if (right2)
								x2 -= item2.getWidth()+spacing;
						if (right)
								x2 -= icon.getWidth()+spacing;
						if (right) {
								g.drawImage(icon, x2+spacing, y);
								x2 += spacing+icon.getWidth();
						}
						if (right2)
								g.drawImage(item2, x2+spacing, y);
				} else {
						int left3 = x;
						int right3 = getRightEdge(g)+1;
						if (right2) {
								right3 -= item2.getWidth()+spacing;
								g.drawImage(item2, right3+spacing, y);
						}
						if (right) {
								right3 -= icon.getWidth()+spacing;
								g.drawImage(icon, right3+spacing, y);
						}
						if (text instanceof String)
								g.drawString((String)text, right3-
										g.getFont().stringWidth((String)text), y, 0);
						else if (text instanceof AttributedText)
								g.drawString((AttributedText)text, right3-
										((AttributedText)text).stringWidth(), y, 0);
						if (left2) {
								g.drawImage(item2, left3+0, y);
								left3 += item2.getWidth()+spacing;
						}
						if (left)
								g.drawImage(icon, left3, y);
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
				Image item2 = null;
				if (0 <= page && page < ImageNotebook.getImages(owner).size())
						item2 = (Image)ImageNotebook.getImages(owner).elementAt(page);
				placement = owner.getItemPlacement();
				boolean left2 = false, right2 = false;
				if (item2 != null) {
						left2 = Placement.LEFT == placement ||
								(start && Placement.START == placement) ||
								(!start && Placement.END == placement);
						right2 = Placement.RIGHT == placement ||
								(start && Placement.END == placement) ||
								(!start && Placement.START == placement);
				}
				int spacing = icon != null || item2 != null ? owner.getSpacing(page) : 0;
				if (left2) {
						g.drawImage(item2, x, y);
						x+=item2.getWidth()+spacing;
				}
				if (left) {
						g.drawImage(icon, x, y);
						x += icon.getWidth()+spacing;
				}
				Object text = item.getText();
				int width = getRightEdge(g)+1-x;
				if (right2)
						width -= item2.getWidth()+spacing;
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
				x += width;
				if (right) {
						x += spacing;
						g.drawImage(icon, x, y);
						x += icon.getWidth();
				}
				if (right2) {
						g.drawImage(item2, x+spacing, y);
				}
		}
}
