// Stand-in for the pen's SDK: shows the charge of this machine's battery, if it has one.
package com.belravan.ui;

import com.belravan.display.Displayable;
import com.belravan.display.Graphics;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BatteryIndicator extends Displayable {
	public void paint(Graphics g) {
		String charge = "on mains";
		Path capacity = Paths.get("/sys/class/power_supply/BAT0/capacity");
		try {
			if (Files.exists(capacity)) {
				charge = new String(Files.readAllBytes(capacity)).trim() + "%";
			}
		} catch (IOException e) {
			charge = "unknown";
		}
		g.drawString("Battery " + charge, 0, 0, 0);
	}
}
