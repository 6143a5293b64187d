// Stand-in for the pen's SDK: a list of items, of which the display shows the focused one.
package com.belravan.display;

import com.belravan.ui.ScrollLabel;

import java.awt.Insets;
import java.io.InputStream;
import java.util.Vector;

public abstract class BrowseList extends Displayable {
	public interface Item {
		boolean isSelectable();
		Object getText();
		Image getIcon();
		InputStream getAudioStream();
		String getAudioMimeType();
	}

	public static class Title {
	}

	protected Insets insets = new Insets(0, 0, 0, 0);
	private final Vector items;
	private final ScrollLabel scroller = new ScrollLabel();
	private int focus;

	public BrowseList(Vector items, Title title) {
		this.items = items;
	}

	public void setFocusItem(int index) {
		focus = index;
		repaint();
	}

	public void paint(Graphics g) {
		if (focus < 0 || focus >= items.size()) {
			return;
		}
		Item item = (Item) items.elementAt(focus);
		Object text = item.getText();
		int width = text instanceof AttributedText ? ((AttributedText) text).stringWidth()
				: g.getFont().stringWidth(String.valueOf(text));
		if (width > g.getClipWidth() - insets.left - insets.right) {
			scrollItem(g, scroller, item, insets.left, insets.top);
			scroller.paint(g);
		} else {
			drawItem(g, item, item.getIcon(), text, insets.left, insets.top);
		}
	}

	protected abstract void drawItem(Graphics g, Item item, Image icon, Object text, int x, int y);

	protected abstract void scrollItem(Graphics g, ScrollLabel scroller, Item item, int x, int y);

	protected void setScrollerClipRegion(ScrollLabel scroller, short x, short y, short width, short height) {
		// the text scrolls within the whole line
	}
}
