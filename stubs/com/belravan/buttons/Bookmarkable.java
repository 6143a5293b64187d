// Stand-in for the pen's SDK: a paper area that opens something of the penlet's when tapped.
package com.belravan.buttons;

import com.belravan.display.Displayable;

public interface Bookmarkable {
	int getBookmarkAreaId();
	int getBookmarkZOrder();
	String getBookmarkDisplayName();
	Displayable getBookmarkDisplayable();
}
