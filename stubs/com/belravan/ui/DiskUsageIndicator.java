// Stand-in for the pen's SDK: shows the free space of this machine's disk, as bytes
// or as the time it records at the pen's audio quality.
package com.belravan.ui;

import com.belravan.configuration.SystemConfig;
import com.belravan.display.Displayable;
import com.belravan.display.Graphics;

import java.io.File;

public class DiskUsageIndicator extends Displayable {
	private boolean asDuration;

	public void showAvailableAsBytes() {
		asDuration = false;
		repaint();
	}

	public void showAvailableAsDuration() {
		asDuration = true;
		repaint();
	}

	public void paint(Graphics g) {
		long bytes = new File(".").getUsableSpace();
		long bytesPerSecond = 2000L << SystemConfig.getInstance().getAudioQuality();
		g.drawString(asDuration ? bytes / bytesPerSecond / 3600 + " h to record"
				: bytes / 1000000 + " MB free", 0, 0, 0);
	}
}
