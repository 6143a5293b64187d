// Stand-in for the pen's SDK: the pen's display, printed on standard output: a line each time a
// screen is shown, once the penlet has drawn it (at its next repaint, screen or sound, or when the
// pen's event is over); the same line twice in a row is printed once.
package com.belravan.display;

public class Display {
	private static Displayable pending;
	private static String shown;
	private Displayable current;

	public void setCurrent(Displayable displayable) {
		flush();
		current = displayable;
		displayable.display = this;
		pending = displayable;
	}

	public Displayable getCurrent() {
		return current;
	}

	public void setTransition(Transition transition) {
		// a line of text has no animation
	}

	public void showDefaultScreen() {
		current = null;
		pending = null;
		print("(the pen's main screen)");
	}

	static synchronized void show(Displayable displayable) {
		pending = null;
		Graphics g = new Graphics();
		displayable.paint(g);
		print(g.line());
	}

	public static synchronized void flush() {
		if (pending != null) {
			show(pending);
		}
	}

	private static synchronized void print(String line) {
		if (!line.equals(shown)) {
			shown = line;
			System.out.println("display: " + line);
		}
	}

	/** Prints a line of the pen's other than the display's, after what the display shows. */
	public static synchronized void println(String line) {
		flush();
		shown = null;
		System.out.println(line);
	}
}
