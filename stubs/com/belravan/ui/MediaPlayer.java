// Stand-in for the pen's SDK: plays a sound by printing a line that names it.
package com.belravan.ui;

import com.belravan.display.Display;
import com.belravan.penlet.Penlet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class MediaPlayer {
	public static MediaPlayer newInstance(Penlet penlet) {
		return new MediaPlayer();
	}

	public static String getMimeType(String path) {
		return path != null ? URLConnection.guessContentTypeFromName(path) : null;
	}

	public void play(String resourcePath) {
		Display.println("sound: " + resourcePath);
	}

	public void play(InputStream in, String mimeType, boolean wait) {
		Display.println("sound: " + in);
		try {
			in.close();
		} catch (IOException e) {
			// nothing was to be read
		}
	}

	public void stop() {
		// every sound here ends as it starts
	}
}
