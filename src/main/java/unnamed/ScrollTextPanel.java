package unnamed;

import com.belravan.display.Displayable;
import com.belravan.display.Graphics;

/**
 * Shows a label and a value, the value in a field at the right end that is the given number of digits wide.
 */
public class ScrollTextPanel extends Displayable
{
	private final String label;
	private final int width;
	private String text;

	public ScrollTextPanel(String label, int width, String value)
	{
		this.label = label;
		this.width = width;
		this.text = value;
	}

	public void setText(String value)
	{
		text = value;
		repaint();
	}

	public void paint(Graphics g)
	{
		g.drawString(label, g.getClipX(), 0, 0);
		// The value starts width digit-widths before the clip's right end. With width 3, a 6-pixel
		// "0" and a clip 100 wide at x 0, it is drawn at 82.
		g.drawString(text, g.getClipX() + g.getClipWidth() - width * g.getFont().stringWidth("0"), 0, 0);
	}
}
