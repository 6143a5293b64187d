// Stand-in for the pen's SDK: the display's one font, six pixels a character.
package com.belravan.display;

public class Font {
	public int stringWidth(String s) {
		return 6 * s.length();
	}
}
