// Stand-in for the pen's SDK: a label showing one text, with an image before it if any.
package com.belravan.ui;

import com.belravan.display.AttributedText;
import com.belravan.display.Displayable;
import com.belravan.display.Graphics;
import com.belravan.display.Image;

public class ScrollLabel extends Displayable {
	private Image image;
	private Object text;
	private int x;

	public void draw(String text, boolean repaint) {
		draw(null, text, 0, 0, 0, 0, repaint);
	}

	public void draw(AttributedText text, boolean repaint) {
		draw(text, null, 0, 0, 0, 0, repaint);
	}

	public void draw(String text, int x, int y, boolean repaint) {
		draw(null, text, x, y, 0, 0, repaint);
	}

	public void draw(Image image, String text, boolean repaint) {
		draw(null, text, 0, 0, 0, 0, false);
		this.image = image;
		if (repaint) {
			repaint();
		}
	}

	public void draw(AttributedText attributed, String text, int x, int y, int width, int height, boolean repaint) {
		this.image = null;
		this.text = attributed != null ? (Object) attributed : text;
		this.x = x;
		if (repaint) {
			repaint();
		}
	}

	public void paint(Graphics g) {
		if (image != null) {
			g.drawImage(image, 0, 0);
		}
		if (text != null) {
			g.drawString(String.valueOf(text), image != null ? image.getWidth() + 2 : x, 0, 0);
		}
	}
}
