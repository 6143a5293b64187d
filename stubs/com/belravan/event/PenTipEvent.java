// Stand-in for the pen's SDK: an event of the pen's tip; id 100 is pen down.
package com.belravan.event;

public class PenTipEvent {
	private final int id;

	public PenTipEvent(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
