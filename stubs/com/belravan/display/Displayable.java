// Stand-in for the pen's SDK: what the pen's one-line display can show.
package com.belravan.display;

public abstract class Displayable {
	Display display;

	public abstract void paint(Graphics g);

	public void repaint() {
		if (display != null && display.getCurrent() == this) {
			Display.show(this);
		}
	}
}
