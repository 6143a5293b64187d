// Stand-in for the pen's SDK: a plugin of a penlet, active or not.
package com.belravan.penlet;

import com.belravan.display.Display;

import java.util.Vector;

public abstract class AbstractPenletPlugin implements PenletPlugin {
	private final Penlet penlet;
	private final Vector listeners = new Vector();
	boolean active;

	public AbstractPenletPlugin(Penlet penlet, boolean active) {
		this.penlet = penlet;
		this.active = active;
	}

	public Penlet getPenlet() {
		return penlet;
	}

	public Display getDisplay() {
		return penlet.getContext().getDisplay();
	}

	public void addPluginListener(PluginListener listener) {
		listeners.addElement(listener);
	}

	public void activate() throws PenletStateChangeException {
		active = true;
		for (int i = 0; i < listeners.size(); i++) {
			((PluginListener) listeners.elementAt(i)).pluginActivated(this);
		}
	}

	public void deactivate() {
		if (active) {
			active = false;
			for (int i = 0; i < listeners.size(); i++) {
				((PluginListener) listeners.elementAt(i)).pluginDeactivated(this);
			}
		}
	}
}
