// Stand-in for the pen's SDK: a sound file of the penlet's resources; its stream is named after it.
package com.belravan.i18n;

import com.belravan.ui.MediaPlayer;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class SoundResource implements AudibleResource {
	private final String path;

	SoundResource(String path) {
		this.path = path;
	}

	public InputStream getInputStream() {
		return new BufferedInputStream(getClass().getResourceAsStream(path)) {
			public String toString() {
				return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
			}
		};
	}

	public String getMimeType() {
		return MediaPlayer.getMimeType(path);
	}
}
