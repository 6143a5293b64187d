// Stand-in for the pen's SDK: the pen's settings, clock and installed languages, held in memory.
package com.belravan.configuration;

import com.belravan.display.Display;
import com.belravan.i18n.Locale;

import java.awt.ComponentOrientation;
import java.util.Hashtable;

public class SystemConfig {
	private static SystemConfig instance;

	private final Locale[] installed = { new Locale("en", "US"), new Locale("fr", "FR"),
			new Locale("de", "DE"), new Locale("es", "ES"), new Locale("he", "IL") };
	private final Hashtable values = new Hashtable();
	private Locale locale = installed[0];
	private long clockOffset;
	private int scrollSpeed = 4;
	private byte displayBrightness = 100;
	private byte micSensitivity = 2;
	private byte audioQuality = 1;
	private boolean displayOrientation;
	private boolean voiceMenus = true;
	private boolean recording;
	private final String firmwareVersion = "1.0 (stand-in)";

	/** The pen's settings as it starts; the newest is the one getInstance() gives. */
	public SystemConfig() {
		instance = this;
	}

	public static SystemConfig getInstance() {
		return instance;
	}

	public Locale getLocale() {
		return locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
		Display.println("pen: language " + locale.getDisplayName(locale));
	}

	public boolean isInstalled(Locale locale) {
		for (int i = 0; i < installed.length; i++) {
			if (installed[i].equals(locale)) {
				return true;
			}
		}
		return false;
	}

	public boolean isLayoutLeftJustified() {
		return ComponentOrientation.getOrientation(new java.util.Locale(locale.getLanguage())).isLeftToRight();
	}

	public long getTime() {
		return System.currentTimeMillis() + clockOffset;
	}

	public void setTime(long time) {
		clockOffset = time - System.currentTimeMillis();
	}

	public int getScrollSpeed() {
		return scrollSpeed;
	}

	public void setScrollSpeed(int speed) {
		scrollSpeed = speed;
	}

	public byte getDisplayBrightness() {
		return displayBrightness;
	}

	public void setDisplayBrightness(byte brightness) {
		displayBrightness = brightness;
	}

	public byte getMicSensitivity() {
		return micSensitivity;
	}

	public void setMicSensitivity(byte sensitivity) {
		checkNotRecording();
		micSensitivity = sensitivity;
	}

	public byte getAudioQuality() {
		return audioQuality;
	}

	public void setAudioQuality(byte quality) {
		checkNotRecording();
		audioQuality = quality;
	}

	public void setRecording(boolean recording) {
		this.recording = recording;
	}

	private void checkNotRecording() {
		if (recording) {
			throw new IllegalStateException("the pen is recording");
		}
	}

	public boolean getDisplayOrientation() {
		return displayOrientation;
	}

	public void setDisplayOrientation(boolean left) {
		displayOrientation = left;
	}

	public void setVoiceMenus(boolean on) {
		voiceMenus = on;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public void setBooleanValue(String key, boolean value) {
		values.put(key, Boolean.valueOf(value));
	}
}
