// Stand-in for the pen's SDK: the paper area a pen event happened on.
package com.belravan.penlet;

public class Region {
	private final int areaId;

	public Region(int areaId) {
		this.areaId = areaId;
	}

	public int getAreaId() {
		return areaId;
	}
}
