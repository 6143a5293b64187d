/*
 * Turns pen taps on printed control areas into settings changes, with spoken feedback and short
 * on-screen messages. initApp loads localized labels and sound resources into fields and installs
 * a locale switch plugin. penDown sends each tapped area id to a handler, but first lets
 * consumePendingTap confirm or cancel a pending language switch or timeout. Handlers read and
 * write the shared SystemConfig, play sounds by index into soundKeys, and draw text through one
 * reusable ScrollLabel. Language switching is driven by inactivityTimer, countdown and lastAreaId,
 * which static accessors at the end expose to other classes.
 */
package com.belravan.settings;

import com.belravan.afp.PageInstance;
import com.belravan.configuration.SystemConfig;
import com.belravan.display.AttributedText;
import com.belravan.display.Display;
import com.belravan.display.Image;
import com.belravan.display.Transition;
import com.belravan.event.MenuEvent;
import com.belravan.event.MenuEventListener;
import com.belravan.event.PenTipListener;
import com.belravan.i18n.AudibleResource;
import com.belravan.i18n.Locale;
import com.belravan.i18n.ResourceBundle;
import com.belravan.i18n.SoundResource;
import com.belravan.i18n.TextResource;
import com.belravan.penlet.Penlet;
import com.belravan.penlet.PenletPlugin;
import com.belravan.penlet.PenletStateChangeException;
import com.belravan.penlet.PluginListener;
import com.belravan.penlet.Region;
import com.belravan.ui.BatteryIndicator;
import com.belravan.ui.DateIndicator;
import com.belravan.ui.DiskUsageIndicator;
import com.belravan.ui.MediaPlayer;
import com.belravan.ui.ScrollLabel;
import com.belravan.ui.TimeIndicator;
import com.belravan.util.InactivityTimer;
import com.belravan.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import unnamed.LocaleCancelTimer;
import unnamed.LocaleSwitchTimer;
import unnamed.BlankCanvas;
import unnamed.OptionsPanelFactory;
import unnamed.AudioMenu;
import unnamed.Notebook;
import unnamed.BookmarkTapPlugin;
import unnamed.Log;
import unnamed.DateTimeMenu;
import unnamed.Localizer;
import unnamed.LocaleSwitchPlugin;
import unnamed.Locales;
import unnamed.ScrollTextPanel;
import unnamed.TimeoutTask;

public class Settings extends Penlet implements MenuEventListener, PenTipListener, PluginListener {
	/**
	 * Sounds are looked up by position, since playSound(id) indexes this array; reordering entries
	 * changes what every caller hears. "SL_NA" sits at both index 7 and index 13, so the Hashtable
	 * holds a single entry for it.
	 */
	private static final String[] soundKeys = { "SL_Select", "PS_SetDate", "PS_SetTime", "NBK_timedate", "NBK_display", "NBK_advaud", "NBK_key", "SL_NA", "SL_Enter", "SL_Ack", "SL_Cancel", "SL_CA", "SL_Forward", "SL_NA", "SL_Back", "SL_Exit" };

	/**
	 * Working copy of the config scroll speed, reloaded from config at the start of each increase
	 * or decrease.
	 */
	private static int scrollSpeed = 0;
	/**
	 * Flips between 0 and 1 on each tap of area 22, so taps alternate between the bytes view and
	 * the duration view.
	 */
	private static int cycleStep = 0;

	/**
	 * The localized labels are static but are only filled in by initApp through lookupString, so
	 * they stay null until initApp has run.
	 */
	private static String timeLabel;
	private static String dateLabel;
	private static String stopRecordLabel;
	private static String micSensLabel;
	private static String confRoomLabel;
	private static String lectHallLabel;
	private static String autoLabel;
	private static String audioQualityLabel;
	private static String audioQualityLowLabel;
	private static String audioQualityMedLabel;
	private static String audioQualityMediumLabel;
	private static String audioQualityHighLabel;
	private static String handRightLabel;
	private static String handLeftLabel;
	private static String menuVoiceLabel;
	private static String scrollTextLabel;
	private static String latencyLabel;
	private static String onLabel;
	private static String offLabel;
	private static String setDateTimeLabel;
	private static String brightnessDisplayLabel;
	private static String brightnessLabel;
	private static String otherDisplayLabel;
	private static String keyboardDisplayLabel;
	private static String statusInfoLabel;
	private static String statusMicSensLabel;
	private static String statusConfRoomLabel;
	private static String statusLectHallLabel;
	private static String statusAutoLabel;
	private static String statusPlaybackLatencyLabel;

	private SystemConfig config;

	private DateTimeMenu dateTimeMenu;
	private AudioMenu audioMenu;
	private BatteryIndicator batteryIndicator;
	private DiskUsageIndicator diskUsageIndicator;
	private ScrollTextPanel speedPanel;
	private ScrollLabel scrollLabel = new ScrollLabel();
	/**
	 * Last remembered control or language area. Follow-up taps on areas 1 to 10 or 1 to 12 go to
	 * the date/time or audio menu according to this value, and consumePendingTap compares against
	 * it to confirm a language.
	 */
	private int lastAreaId;
	private MediaPlayer mediaPlayer = MediaPlayer.newInstance(this);
	private TimeIndicator timeIndicator;
	private DateIndicator dateIndicator;
	private ResourceBundle resourceBundle;
	private Localizer localizer;
	/**
	 * Maps each sound key to the resource returned by the bundle.
	 */
	private Hashtable soundResources;
	/**
	 * Non-null while a language preview or switch countdown is pending; consumePendingTap checks
	 * this before any tap is handled.
	 */
	private InactivityTimer inactivityTimer;
	/**
	 * One-shot timeout set by startTimeout; the next tap or menu event cancels it.
	 */
	private Timer timer;
	/**
	 * Set to 10 by switchLocale and read or decremented only through the static helpers below.
	 */
	private int countdown;
	private Display display;
	private ScrollLabel textLabel;
	/**
	 * True between deactivateApp and the next activateApp, so pluginDeactivated shows no panel
	 * while the app is inactive.
	 */
	private boolean deactivated;

	private LocaleSwitchPlugin localeSwitchPlugin;
	private BookmarkTapPlugin optionsPlugin = null;
	/**
	 * Set to true once a language tap is confirmed; while it is true, consumePendingTap swallows
	 * every tap before any other handling.
	 */
	private boolean localeChanging;

	/**
	 * Locale being previewed by cycleLanguage; null means no preview is running, and penDown and
	 * consumePendingTap branch on this.
	 */
	public Locale locale = null;
	/**
	 * Guards the stop-and-replace of inactivityTimer in cycleLanguage.
	 */
	Object lock = new Object();

	/**
	 * True while a Notebook is shown; handleMenuEvent only forwards events to activePanel in this
	 * mode.
	 */
	private boolean inPluginMode;
	private Notebook activePanel;
	private Notebook optionsPanel;
	/**
	 * Panel shown again when the locale switch plugin deactivates; set by startLocaleSwitch.
	 */
	private Notebook returnPanel;

	public Settings() {
		super();
	}

	public void initApp() {
		Log.setLogger(this.logger);
		Log.debug("Settings", "initApp", null);

		super.context.addPenTipListener(this);

		timeIndicator = new TimeIndicator();
		dateIndicator = new DateIndicator();
		batteryIndicator = new BatteryIndicator();
		diskUsageIndicator = new DiskUsageIndicator();

		display = super.context.getDisplay();

		config = super.context.getSystemConfiguration();
		resourceBundle = super.context.getResourceBundle();
		// The localizer must exist before the label lookups below, because lookupString delegates
		// to it.
		localizer = new Localizer(resourceBundle, null);
		soundResources = new Hashtable();

		timeLabel = lookupString("Time");
		dateLabel = lookupString("Date");
		stopRecordLabel = lookupString("Stop.rec");
		micSensLabel = lookupString("Mic.sens");
		confRoomLabel = lookupString("Conf.room");
		lectHallLabel = lookupString("Lect.hall");
		autoLabel = lookupString("Auto");
		audioQualityLabel = lookupString("Audio.quality");
		audioQualityLowLabel = lookupString("Audio.quality.low");
		audioQualityMedLabel = lookupString("Audio.quality.med");
		audioQualityMediumLabel = lookupString("Audio.quality.medium");
		audioQualityHighLabel = lookupString("Audio.quality.high");
		handLeftLabel = lookupString("Hand.display.left");
		handRightLabel = lookupString("Hand.display.right");
		menuVoiceLabel = lookupString("Menu.voice");
		scrollTextLabel = lookupString("Scroll.text");
		latencyLabel = lookupString("Latency");
		onLabel = lookupString("On");
		offLabel = lookupString("Off");
		setDateTimeLabel = lookupString("Set.date.time");
		brightnessDisplayLabel = lookupString("Brightness.display");
		brightnessLabel = lookupString("Brightness");
		otherDisplayLabel = lookupString("Other.display");
		keyboardDisplayLabel = lookupString("Keyboard.display");
		statusInfoLabel = lookupString("Status.info");
		statusMicSensLabel = lookupString("Status.Mic.sens");
		statusConfRoomLabel = lookupString("Status.Conf.room");
		statusLectHallLabel = lookupString("Status.Lect.hall");
		statusAutoLabel = lookupString("Status.Auto");
		statusPlaybackLatencyLabel = lookupString("Status.Playback.Latency");

		// Walks the keys from last to first; the repeated key just overwrites its own entry with
		// the same lookup.
		int n = soundKeys.length;
		while (--n >= 0) {
			String key = soundKeys[n];
			soundResources.put(key, resourceBundle.getSoundResource(key));
		}

		super.context.playDefaultRightAPM(false);
		super.context.playDefaultLeftAPM(false);

		// Registering this class as listener makes pluginDeactivated run when the plugin ends.
		localeSwitchPlugin = new LocaleSwitchPlugin(this);
		localeSwitchPlugin.addPluginListener(this);
		super.context.installPlugin(localeSwitchPlugin);
	}

	public void activateApp(int reason, Object[] parms) {
		Log.info("Settings", "activateApp", "reason=" + reason);

		deactivated = false;
		// Menu events stay disabled unless the options menu is opened below, so other launches get
		// no menu navigation.
		super.context.notifyCanProcessMenuEvents(false);

		switch (reason) {
			case 1:
			case 5:
				if (parms == null || parms.length <= 0)
					break;

				// The command is compared with the localized time and date labels, so matching
				// depends on initApp having set them; for example, passing timeLabel shows the
				// time indicator.
				String cmd = (String) parms[0];

				if (timeLabel.equals(cmd)) {
					showTime();
				} else if (dateLabel.equals(cmd)) {
					showDate();
				} else if ("show.op.menu".equals(cmd)) {
					super.context.notifyCanProcessMenuEvents(true);
					optionsPanel = OptionsPanelFactory.create(this, optionsPlugin);
					showPanel(optionsPanel, Transition.RIGHT_TO_LEFT);
				}
				break;
		}
	}

	public void deactivateApp(int reason) {
		deactivated = true;
		// Area 0 cancels a pending timeout, or stops a running preview timer, but never confirms
		// or cancels a language switch, because that branch needs a non-zero area.
		consumePendingTap(0);
		mediaPlayer.stop();
        localeSwitchPlugin.deactivate();
	}

	public void destroyApp() {
		super.context.uninstallPlugin(localeSwitchPlugin);
		super.context.uninstallPlugin(optionsPlugin);
	}

	public synchronized void playSound(int id) {
		playSound(id, false);
	}

	/**
	 * The id must lie in 0..15 because it indexes soundKeys directly. A resource that is not a
	 * SoundResource is skipped without sound. Both overloads synchronize on this instance.
	 */
	public synchronized void playSound(int id, boolean waitForCompletion) {
		String key = soundKeys[id];

		if (key == null) {
			return;
		}

		AudibleResource audio = (AudibleResource) soundResources.get(key);

		if (audio instanceof SoundResource) {
			SoundResource sound = (SoundResource) audio;
			mediaPlayer.play(sound.getInputStream(), sound.getMimeType(), waitForCompletion);
		}
	}

	public void penDown(long timestamp, Region region, PageInstance instance) {
		int areaId = region.getAreaId();

		// A consumed tap, such as a language confirmation, is not dispatched any further.
		if (consumePendingTap(areaId)) {
			return;
		}

		// Remember taps on settings controls and language areas.
		if (13 <= areaId && areaId <= 103
				|| 86 <= areaId && areaId <= 87
				|| Locales.localeForArea(areaId) != null) {
			lastAreaId = areaId;
		}

		switch (areaId) {
			case 13:
				dateTimeMenu = new DateTimeMenu(this, resourceBundle, config);
				break;
			case 14:
				audioMenu = new AudioMenu(this, config);
				break;
			case 15:
				toggleHandDisplay(true);
				break;
			case 16:
				toggleHandDisplay(false);
				break;
			case 17:
				decreaseScrollSpeed();
				break;
			case 18:
				increaseScrollSpeed();
				break;
			case 19:
				setVoiceMenus(false);
				break;
			case 20:
				setVoiceMenus(true);
				break;
			case 21:
				showBattery();
				break;
			case 22:
				// First tap shows free space in bytes, the second shows it as recording duration,
				// and then the cycle repeats.
				if (cycleStep == 0) {
					showDiskAvailableBytes();
					cycleStep ++;
				} else if (cycleStep == 1) {
					showDiskDuration();
					cycleStep = 0;
				}
				break;
			case 23:
				showBrightnessDisplay();
				break;
			case 24:
			case 106:
				cycleAudioQuality();
				break;
			case 86:
				setLatencyEnabled(false);
				break;
			case 87:
				setLatencyEnabled(true);
				break;
			case 88:
			case 89:
			case 90:
				// Maps areas 88..90 to quality 0..2; for example, 89 gives 1 (medium).
				setAudioQuality(areaId - 88);
				break;
			case 91:
			case 92:
			case 93:
				// Maps areas 91..93 to sensitivity 0..2; for example, 93 gives 2, which shows the
				// auto label.
				setMicSensitivity(areaId - 91);
				break;
			case 94:
				cycleDisplayBrightness();
				break;
			case 95:
				showTime();
				break;
			case 96:
				showDate();
				break;
			case 97:
				showSetDateTime();
				break;
			case 98:
				showOtherDisplay();
				break;
			case 99:
				showKeyboardDisplay();
				break;
			case 100:
				showKeyboardDisplay();
				break;
			case 101:
			case 104:
				break;
			case 103:
				showFirmwareVersion();
				break;
			case 105:
				cycleLanguage();
				break;
			case 111:
				showStatusInfo();
				break;
			default:
				Locale locale = Locales.localeForArea(areaId);
				if (locale != null) {
					// Clearing the preview locale makes consumePendingTap treat the next tap as a
					// confirmation or a cancel.
					this.locale = null;
					switchLocale(locale);
				} else if (lastAreaId == 13) {
					if ((areaId > 0) && (areaId <= 10)) {
						playSound(0);
						dateTimeMenu.select(areaId);
					}
				} else if (lastAreaId == 14) {
					if ((areaId > 0) && (areaId <= 12)) {
						playSound(0);
						audioMenu.select(areaId);
					}
				} else {
					// The unsupported message is only shown when no language preview is running.
					if (this.locale == null && areaId > 0) {
						showUnsupported();
					}

					Log.info("Settings", "penDown", "AreaId not handled: " + areaId);
				}
				break;
		}
	}

	public void showUnsupported() {
		playSound(0);
		TextResource text = resourceBundle.getTextResource("unsupported.controls");
		showMessage(text != null ? text.getText() : "This feature is not supported.");
	}

	/**
	 * Replaces the first "{lang}" in the localized format with the locale's display name. For
	 * example, "Now {lang}" has index 4, so the result is "Now " plus the name plus substring(10),
	 * which is empty.
	 */
	public String localizeText(String key, Locale locale) {
		String fmt = lookupString(key);
		int index = fmt.indexOf("{lang}");
		String text;

		if (index == -1) {
			text = fmt;
		} else {
			StringBuffer sb = new StringBuffer();
			if (index > 0) {
				sb.append(fmt.substring(0, index));
			}
			sb.append(locale.getDisplayName());
			if (index + 2 < fmt.length()) {
				sb.append(fmt.substring(index + 6));
			}
			text = sb.toString();
		}

		return text;
	}

	private void startTimeout(int delay) {
		// Replaces the timeout timer; the next tap cancels it through consumePendingTap.
		timer = new Timer();
		timer.schedule(new TimeoutTask(this), delay);
	}

	void switchLocale(Locale locale) {
		// If the chosen locale is already the system locale, sound 13 plays and the message is
		// cleared by a 5 second timeout. Otherwise a LocaleCancelTimer is started with a 1000 ms
		// period and a countdown of 10.
		if (locale.equals(SystemConfig.getInstance().getLocale())) {
			playSound(13);
			showMessage(localizeText("Locale.Already.Current", locale));
			startTimeout(5000);
		} else {
			playSound(0);
			showMessage(localizeText("Locale.Switching", locale));
			if (inactivityTimer != null) {
				// Any exception from stopping the previous timer is ignored, so a new timer is
				// always installed.
				try {
					inactivityTimer.stopTimer();
				} catch (Exception e) {}
			}
			inactivityTimer = new LocaleCancelTimer(this);
			countdown = 10;
			inactivityTimer.startTimer(1000L);
		}
	}

	/**
	 * Returns true when the tap must not be processed further. A pending timeout takes priority
	 * over everything else. With no preview running, tapping the same language area again plays
	 * sound 11 to completion, sets the config locale and sets localeChanging. Tapping a
	 * non-language area instead plays sound 10, shows the cancel message, and returns false, so
	 * that tap is still handled.
	 */
	private boolean consumePendingTap(int areaId) {
		if (localeChanging) {
			return true;
		}

		if (timer != null) {
			timer.cancel();
			timer = null;
		} else if (inactivityTimer != null && this.locale == null && areaId != 0) {
			inactivityTimer.stopTimer();
			inactivityTimer = null;

			if (areaId == lastAreaId) {
				playSound(11, true);

				Locale locale = Locales.localeForArea(areaId);
				if (locale != null) {
					localeChanging = true;
					config.setLocale(locale);
				} else {
					localeChanging = false;
				}
 
				return true;
			} else if (Locales.localeForArea(areaId) == null && this.locale == null) {
				playSound(10, true);
				showMessage(lookupString("Locale.Switch.Canceled"));
			}
		} else if (inactivityTimer != null && this.locale != null) {
			inactivityTimer.stopTimer();
			inactivityTimer = null;
		}

		return false;
	}

	/**
	 * At 0 it shows a blank canvas, plays sound 7 and pauses 50 ms; an interrupt returns without
	 * saving. Values 1..9 step down, for example 3 becomes 2, shown as 3.
	 */
	private synchronized void decreaseScrollSpeed() {
		scrollSpeed = config.getScrollSpeed();

		if (scrollSpeed == 0) {
			display.setCurrent(new BlankCanvas(this));
			playSound(7);
			try {
				Thread.sleep(50L);
			} catch (InterruptedException ie) {
				return;
			}
		}

		if (scrollSpeed > 0 && scrollSpeed < 10) {
			scrollSpeed--;
			playSound(0);
		}

		if (scrollSpeed < 0) {
			scrollSpeed = 0;
		}

		config.setScrollSpeed(scrollSpeed);
		updateScrollSpeedDisplay();
	}

	/**
	 * At 9 or above it plays sound 7 and does not step. Otherwise it steps up, for example 4
	 * becomes 5, shown as 6. A config value above 9 is saved back as 9.
	 */
	private synchronized void increaseScrollSpeed() {
		scrollSpeed = config.getScrollSpeed();
		Log.debug("Settings", "incrementSpeed", "scrollSpeed=" + scrollSpeed);

		if (scrollSpeed >= 9) {
			display.setCurrent(new BlankCanvas(this));
			playSound(7);
			try {
				Thread.sleep(50L);
			} catch (InterruptedException ie) {
				return;
			}
		} else if (scrollSpeed >= 0 && scrollSpeed < 10) {
			scrollSpeed++;
			playSound(0);
		}

		if (scrollSpeed > 9) {
			scrollSpeed = 9;
		}

		config.setScrollSpeed(scrollSpeed);
		updateScrollSpeedDisplay();
	}

	public void penUp(long timestamp, Region region, PageInstance instance) {}

	public void doubleTap(long timestamp, int areaId, int tapCount) {}

	public void singleTap(long timestamp, int areaId, int tapCount) {}

	/**
	 * Steps 100, 90, 75, 50, 10, 0, then back to 100. A value between steps falls to the next
	 * lower step, for example 80 goes to 50. Any value below 10, including a negative byte, wraps
	 * to 100.
	 */
	private void cycleDisplayBrightness() {
		playSound(0);
		byte brightness = config.getDisplayBrightness();
		byte value;

		if (brightness >= 100) {
			value = 90;
		} else if (brightness >= 90) {
			value = 75;
		} else if (brightness >= 75) {
			value = 50;
		} else if (brightness >= 50) {
			value = 10;
		} else if (brightness >= 10) {
			value = 0;
		} else {
			value = 100;
		}

		config.setDisplayBrightness(value);

		// The message only appears if the config reads back the value just set.
		if (config.getDisplayBrightness() == value) {
			showMessage(brightnessLabel + " " + value + "%");
		}
	}

	public void setMicSensitivity(int sensitivity) {
		playSound(0);

		// An IllegalStateException is answered with the stop-recording label, and no value is
		// shown.
		try {
			config.setMicSensitivity((byte) sensitivity);
		} catch (IllegalStateException ise) {
			showMessage(stopRecordLabel);
			return;
		}

		byte value = config.getMicSensitivity();

		// Reading the value back means a rejected setting shows no label; 0 is the conference
		// room, 1 the lecture hall, anything else auto.
		if (value == sensitivity) {
			String label = micSensLabel;
			if (value == 0) {
				label = label + " " + confRoomLabel;
			} else if (value == 1) {
				label = label + " " + lectHallLabel;
			} else {
				label = label + " " + autoLabel;
			}
			showMessage(label);
		}
	}

	public void setAudioQuality(int quality) {
		playSound(0);

		try {
			config.setAudioQuality((byte) quality);
		} catch (IllegalStateException ise) {
			showMessage(stopRecordLabel);
			return;
		}

		// As with mic sensitivity, the label is shown only when the stored quality matches.
		if (config.getAudioQuality() == quality) {
			String label = audioQualityLabel;
			if (quality == 0) {
				label = label + " " + audioQualityLowLabel;
			} else if (quality == 1) {
				label = label + " " + audioQualityMedLabel;
			} else {
				label = label + " " + audioQualityHighLabel;
			}
			showMessage(label);
		}
	}

	private void cycleLanguage() {
		playSound(0);
		int n;

		// The first tap previews the system locale; each later tap advances to the next supported
		// locale.
		if (this.locale != null) {
			int m = -1;
			n = 0;

			int count = Locales.count();

			// Find the next supported locale after the current one.
			do {
				// The code first scans n until it finds the current locale, then moves m forward
				// from the next index, wrapping from count to 0, until isSupported(m) holds.
				if (m == -1 && Locales.localeAt(n).equals(this.locale)) {
					m = n + 1;
					if (m < count && Locales.isSupported(m)) {
						break;
					}
				} else if (m > -1) {
					m += 1;
				}

				if (m == count) {
					m = 0;
				}

				if (m == -1) {
					if (n < count - 1) {
						n += 1;
					} else {
						n = 0;
					}
					continue;
				}

				if (Locales.isSupported(m)) {
					break;
				}
			} while (true);

			this.locale = Locales.localeAt(m);
		} else {
			this.locale = SystemConfig.getInstance().getLocale();
		}

		// Load an example image of this locale's language and country.
		InputStream is = null;

		String country = this.locale.getCountry();
		String language = this.locale.getLanguage();
		// For example, language "fr" and country "CA" try "/images/fr_ca.arw" first, then
		// "/images/fr.arw".
		if (country != null && country.length() > 0) {
			is = Settings.class.getResourceAsStream("/images/" + language + "_" + country.toLowerCase() + ".arw");
		}

		if (is == null) {
			is = Settings.class.getResourceAsStream("/images/" + language + ".arw");
		}

		// Show the example image if there is one, else the locale's name.
		Image image = null;

		if (is != null) {
			try {
				image = Image.createImage(is);
			} catch (IOException ioe) {
				// ignore
			}
		}

		if (image != null) {
			ScrollLabel label = new ScrollLabel();
			label.draw(image, null, true);
			super.context.getDisplay().setCurrent(label);
		} else {
			showMessage(this.locale.getDisplayName(this.locale));
		}

		// Start the switch locale timer.
		synchronized (lock) {
			// lastAreaId is reset to 0 only when a running timer was stopped, so a later tap
			// cannot match an earlier area by mistake.
			if (inactivityTimer != null) {
				try {
					inactivityTimer.stopTimer();
					lastAreaId = 0;
				} catch (Exception e) {}
			}
			inactivityTimer = new LocaleSwitchTimer(this);
			inactivityTimer.startTimer(1000);
		}
	}

	private void cycleAudioQuality() {
		playSound(0);
		// Steps 0, 1, 2, then back to 0. The label is shown before the new quality is written.
		int quality = config.getAudioQuality();
		quality++;
		if (quality == 3) {
			quality = 0;
		}
		String label = audioQualityLabel;
		if (quality == 0) {
			label = label + " " + audioQualityLowLabel;
		} else if (quality == 1) {
			label = label + " " + audioQualityMedLabel;
		} else {
			label = label + " " + audioQualityHighLabel;
		}
		showMessage(label);
		this.getContext().getSystemConfiguration().setAudioQuality((byte) quality);
	}

	private void toggleHandDisplay(boolean left) {
		// Choosing the orientation that is already set plays sound 7 and writes nothing, but the
		// label is still shown.
		if (left == config.getDisplayOrientation()) {
			playSound(7);
		} else {
			playSound(0);
			config.setDisplayOrientation(left);
		}
		showMessage(left ? handLeftLabel : handRightLabel);
	}

	public void setVoiceMenus(boolean enable) {
		playSound(0);
		config.setVoiceMenus(enable);
		showMessage(menuVoiceLabel + " " + (enable ? onLabel : offLabel));
	}

	private void showMessage(String msg) {
		// Reuses one label and only switches the display when another item is current.
		if (display.getCurrent() != scrollLabel ) {
			display.setCurrent(scrollLabel);
		}
		scrollLabel.draw(msg, true);
	}

	void showBattery() {
		playSound(0);

		// A second tap repaints the indicator instead of setting it again.
		if (display.getCurrent() != batteryIndicator) {
			display.setCurrent(batteryIndicator);
		} else {
			batteryIndicator.repaint();
		}
	}

	void showTime() {
		playSound(0);

		// A tap while the time indicator is shown refreshes it in place.
		if (display.getCurrent() == timeIndicator) {
			timeIndicator.showTime();
		} else {
			display.setCurrent(timeIndicator);
		}
	}

	void showDate() {
		playSound(0);

		if (display.getCurrent() == dateIndicator) {
			dateIndicator.showDate();
		} else {
			display.setCurrent(dateIndicator);
		}
	}

	void showDiskAvailableBytes() {
		playSound(0);

        // Show the available space as bytes.
        diskUsageIndicator.showAvailableAsBytes();

        // If we're not already showing it, set it now.
		if (display.getCurrent() != diskUsageIndicator) {
			display.setCurrent(diskUsageIndicator);
		}
	}

	void showDiskDuration() {
		playSound(0);

        // Show the available space as recording duration.
        diskUsageIndicator.showAvailableAsDuration();

        // If we're not already showing it, set it now.
		if (display.getCurrent() != diskUsageIndicator) {
			display.setCurrent(diskUsageIndicator);
		}
	}

	void showFirmwareVersion() {
		playSound(0);
		String labelString = config.getFirmwareVersion();
		// A null or empty version still plays the select sound but shows nothing.
		if (labelString != null && labelString.length() > 0) {
			showMessage(labelString);
		}
	}

	public void setLatencyEnabled(boolean enabled) {
		playSound(0);
		String key = "PaperReplay.latency.enable";
		// Stored as a plain boolean under this config key.
		config.setBooleanValue(key, enabled);
		showMessage(latencyLabel + " " + (enabled ? onLabel : offLabel));
	}

	private void showSetDateTime() {
		// Index 3 in soundKeys; the neighbouring show methods use indexes 4, 5 and 6.
		playSound(3);
		showMessage(setDateTimeLabel);
	}

	private void showBrightnessDisplay() {
		playSound(4);
		showMessage(brightnessDisplayLabel);
	}

	private void showOtherDisplay() {
		playSound(5);
		showMessage(otherDisplayLabel);
	}

	private void showKeyboardDisplay() {
		playSound(6);
		showMessage(keyboardDisplayLabel);
	}

	private void showStatusInfo() {
		// Stops any sound playing and plays no sound of its own.
		mediaPlayer.stop();
		showMessage(statusInfoLabel);
	}

	private void updateScrollSpeedDisplay() {
		int speed = SystemConfig.getInstance().getScrollSpeed();
		// Shows the speed counting from one: stored values 0..9 display as 1..10. The panel is
		// created once and then reused.
		if (speed >=0 && speed < 10) {
			speed++;
		}
		if (speedPanel == null) {
			speedPanel = new ScrollTextPanel(scrollTextLabel, 2, speed + "");
		} else {
			speedPanel.setText(speed + "");
		}
		display.setCurrent(speedPanel);
	}

	public String lookupString(String key) {
		return localizer.lookup(key);
	}

	public void pluginActivated(PenletPlugin penletPlugin) {
	}

	public void pluginDeactivated(PenletPlugin penletPlugin) {
		// The return panel slides left to right unless the plugin reports the locale was switched.
		if (localeSwitchPlugin == penletPlugin && !deactivated) {
			showPanel(returnPanel, localeSwitchPlugin.wasSwitched()
					? Transition.DEFAULT
					: Transition.LEFT_TO_RIGHT);
		}
	}

	public void startLocaleSwitch(Locale current, Locale chosen, Notebook returnPanel) {
		// returnPanel is stored even if activation fails; the failure is only logged.
		this.returnPanel = returnPanel;
		localeSwitchPlugin.setLocales(current, chosen);
		try {
			localeSwitchPlugin.activate();
		} catch (PenletStateChangeException pce) {
			Log.error("Settings", "activateLocaleSwitchPlugin", "Error starting plugin: " + pce);
		}
	}

	public void showPanel(Object panel, Transition transition) {
		// A null panel is ignored. A Notebook switches to plugin mode. A String is parsed as
		// enriched text. Any other object is drawn through toString.
		if (panel == null) {
			return;
		} else if (transition == null) {
			transition = Transition.DEFAULT;
		}

		if (panel instanceof Notebook) {
			activePanel = (Notebook) panel;
			activePanel.show(display, transition);
			inPluginMode = true;
		} else {
			if (textLabel == null) {
				textLabel = new ScrollLabel();
			}
			
			if (panel instanceof String) {
				panel = AttributedText.parseEnriched((String) panel, null);
			}
			
			if (panel instanceof AttributedText) {
				textLabel.draw((AttributedText) panel, true);
			} else if (panel != null) {
				textLabel.draw(panel.toString(), 0, 2, true);
			}
			
			display.setTransition(transition);
			display.setCurrent(textLabel);
			inPluginMode = false;
		}
	}

	public boolean handleMenuEvent(MenuEvent menuEvent) {
		consumePendingTap(0);
		int id = menuEvent.getId();

		// LEFT on a panel with no next panel plays the back sound to completion and leaves the
		// event unhandled.
		if (MenuEvent.LEFT == id
				&& activePanel.getNext() == null) {
			playSound(14, true);
			return false;
		}

		if (!inPluginMode) {
			// Outside plugin mode only LEFT is acted on, and it re-shows activePanel; other ids
			// are reported handled without action.
			switch (id) {
				case MenuEvent.LEFT:
					playSound(14, false);
					showPanel(activePanel, Transition.LEFT_TO_RIGHT);
					break;
				default:
					return true;
			}
		} else {
			Notebook notebook = activePanel;
			Notebook newPanel = activePanel.handleEvent(menuEvent, display, mediaPlayer);
			// If activePanel was replaced during handleEvent, for example through showPanel, that
			// replacement is kept instead of newPanel.
			if (notebook == activePanel) {
				activePanel = newPanel;
			}
		}

		return true;
	}

	public static int decrementCountdown(Settings settings) {
		// Returns the value before decrementing; for example, 10 is returned and the field becomes
		// 9.
		return settings.countdown--;
	}

	public static int getCountdown(Settings settings) {
		return settings.countdown;
	}

	public static InactivityTimer setInactivityTimer(Settings settings, InactivityTimer timer) {
		// Returns the timer it was given, so the caller can chain the call.
		settings.inactivityTimer = timer;
		return timer;
	}

	public static void showMessageFor(Settings settings, String msg) {
		settings.showMessage(msg);
	}

	public static int setLastAreaIdFor(Settings settings, int id) {
		// Returns the id it was given after storing it.
		settings.lastAreaId = id;
		return id;
	}

	public static void startTimeoutFor(Settings settings, int delay) {
		// Replaces any existing timeout timer in the given instance.
		settings.startTimeout(delay);
	}
}
