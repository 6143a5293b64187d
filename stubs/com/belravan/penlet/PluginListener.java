// Stand-in for the pen's SDK: hears a plugin being activated and deactivated.
package com.belravan.penlet;

public interface PluginListener {
	void pluginActivated(PenletPlugin plugin);
	void pluginDeactivated(PenletPlugin plugin);
}
