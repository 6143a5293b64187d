// Stand-in for the pen's SDK: the penlet's texts (/strings.properties) and sounds (/sounds/KEY.wav).
package com.belravan.i18n;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class ResourceBundle {
	private final Properties texts = new Properties();

	public ResourceBundle() {
		try (InputStream in = getClass().getResourceAsStream("/strings.properties")) {
			texts.load(new InputStreamReader(in, "UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException("cannot read the penlet's strings", e);
		}
	}

	public TextResource getTextResource(String key) {
		String text = texts.getProperty(key);
		return text != null ? new TextResource(text) : null;
	}

	public AudibleResource getSoundResource(String key) {
		String path = "/sounds/" + key + ".wav";
		return getClass().getResource(path) != null ? new SoundResource(path) : null;
	}
}
