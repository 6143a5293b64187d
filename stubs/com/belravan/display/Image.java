// Stand-in for the pen's SDK: an image decoded with javax.imageio.
package com.belravan.display;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class Image {
	final BufferedImage image;

	private Image(BufferedImage image) {
		this.image = image;
	}

	public static Image createImage(InputStream is) throws IOException {
		BufferedImage image = ImageIO.read(is);
		if (image == null) {
			throw new IOException("not an image");
		}
		return new Image(image);
	}

	public int getWidth() {
		return image.getWidth();
	}
}
