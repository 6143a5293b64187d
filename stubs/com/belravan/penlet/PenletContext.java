// Stand-in for the pen's SDK: what the pen offers a running penlet.
package com.belravan.penlet;

import com.belravan.configuration.SystemConfig;
import com.belravan.display.Display;
import com.belravan.event.PenTipListener;
import com.belravan.i18n.ResourceBundle;

import java.util.Vector;

public class PenletContext {
	final Vector penTipListeners = new Vector();
	final Vector plugins = new Vector();
	final Display display = new Display();
	final SystemConfig config = new SystemConfig();
	boolean canProcessMenuEvents;

	public void addPenTipListener(PenTipListener listener) {
		penTipListeners.addElement(listener);
	}

	public Display getDisplay() {
		return display;
	}

	public SystemConfig getSystemConfiguration() {
		return config;
	}

	public ResourceBundle getResourceBundle() {
		return new ResourceBundle();
	}

	public void playDefaultLeftAPM(boolean play) {
		// the pen plays no sound of its own here
	}

	public void playDefaultRightAPM(boolean play) {
		// the pen plays no sound of its own here
	}

	public void installPlugin(PenletPlugin plugin) {
		plugins.addElement(plugin);
	}

	public void uninstallPlugin(PenletPlugin plugin) {
		plugins.removeElement(plugin);
	}

	public void notifyCanProcessMenuEvents(boolean can) {
		canProcessMenuEvents = can;
	}

	public void notifyStateChange(boolean busy) {
		// the pen keeps its own power state
	}
}
