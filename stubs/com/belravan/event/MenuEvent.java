// Stand-in for the pen's SDK: a press of one of the pen's menu keys.
package com.belravan.event;

public class MenuEvent {
	public static final int UP = 74;
	public static final int DOWN = 75;
	public static final int LEFT = 76;
	public static final int RIGHT = 77;

	private final int id;

	public MenuEvent(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
