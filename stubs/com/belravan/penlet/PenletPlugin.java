// Stand-in for the pen's SDK: a part of a penlet that can take pen events first while it is active.
package com.belravan.penlet;

import com.belravan.event.PenTipEvent;

public interface PenletPlugin {
	boolean onPenTipEvent(PenTipEvent event);
}
