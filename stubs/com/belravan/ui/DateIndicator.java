// Stand-in for the pen's SDK: shows the date of the pen's clock.
package com.belravan.ui;

import com.belravan.configuration.SystemConfig;
import com.belravan.display.Displayable;
import com.belravan.display.Graphics;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateIndicator extends Displayable {
	public void showDate() {
		repaint();
	}

	public void paint(Graphics g) {
		g.drawString(new SimpleDateFormat("yyyy-MM-dd").format(new Date(SystemConfig.getInstance().getTime())), 0, 0, 0);
	}
}
