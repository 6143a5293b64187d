// Stand-in for the pen's SDK: hears the pen's tip on paper.
package com.belravan.event;

import com.belravan.afp.PageInstance;
import com.belravan.penlet.Region;

public interface PenTipListener {
	void penDown(long timestamp, Region region, PageInstance instance);
	void penUp(long timestamp, Region region, PageInstance instance);
	void singleTap(long timestamp, int areaId, int tapCount);
	void doubleTap(long timestamp, int areaId, int tapCount);
}
