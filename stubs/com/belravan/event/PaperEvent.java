// Stand-in for the pen's SDK: a pen tip event on a paper area.
package com.belravan.event;

import com.belravan.penlet.Region;

public class PaperEvent extends PenTipEvent {
	private final Region region;

	public PaperEvent(int id, Region region) {
		super(id);
		this.region = region;
	}

	public Region getRegion() {
		return region;
	}
}
