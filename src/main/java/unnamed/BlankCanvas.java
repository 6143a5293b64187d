/*
 * A display canvas that keeps the given settings and paints an empty screen by only clearing its
 * area.
 */
package unnamed;

import com.belravan.display.Canvas;
import com.belravan.display.Graphics;
import com.belravan.settings.Settings;

public final class BlankCanvas extends Canvas
{
	private final Settings settings;
	
	public BlankCanvas(Settings settings)
	{
		this.settings = settings;
	}
	
	@Override
	public void paint(Graphics g)
	{
		g.clearRect();
	}
	
}
