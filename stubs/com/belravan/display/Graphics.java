// Stand-in for the pen's SDK: draws on the pen's one-line display, 96 by 18 pixels,
// and reads what was drawn as one line of text: strings and images (as their size) in x order.
package com.belravan.display;

import java.util.Vector;

public class Graphics {
	private final Vector xs = new Vector();
	private final Vector marks = new Vector();
	private final Font font = new Font();

	public void clearRect() {
		xs.removeAllElements();
		marks.removeAllElements();
	}

	public void drawImage(Image image, int x, int y) {
		mark(x, "[" + image.getWidth() + "x" + image.image.getHeight() + "]");
	}

	public void drawString(String text, int x, int y, int anchor) {
		mark(x, text);
	}

	public void drawString(AttributedText text, int x, int y, int anchor) {
		mark(x, text.toString());
	}

	private void mark(int x, String text) {
		int i = xs.size();
		while (i > 0 && ((Integer) xs.elementAt(i - 1)).intValue() > x) {
			i--;
		}
		xs.insertElementAt(new Integer(x), i);
		marks.insertElementAt(text, i);
	}

	public Font getFont() {
		return font;
	}

	public int getClipX() {
		return 0;
	}

	public int getClipY() {
		return 0;
	}

	public int getClipWidth() {
		return 96;
	}

	public int getClipHeight() {
		return 18;
	}

	String line() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < marks.size(); i++) {
			sb.append(i > 0 ? " " : "").append(marks.elementAt(i));
		}
		return sb.toString();
	}
}
