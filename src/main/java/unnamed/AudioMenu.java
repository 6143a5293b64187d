package unnamed;

import com.belravan.configuration.SystemConfig;
import com.belravan.settings.Settings;

/**
 * The printed audio menu: areas 1-3 set the audio quality low/medium/high, 4-6 the mic
 * sensitivity conference room/lecture hall/auto, 7-8 playback latency off/on and 9-10 menu
 * voice off/on.  Areas 11 and 12 have no setting on this pen.
 */
public class AudioMenu
{
	private final Settings settings;

	public AudioMenu(Settings settings, SystemConfig config)
	{
		this.settings = settings;
	}

	/**
	 * Areas 11 and up fall through every range to the unsupported answer.
	 */
	public void select(int area)
	{
		if (area <= 3) {
			// Each range is shifted to start at 0: area 3 gives quality 2, area 5 sensitivity 1.
			settings.setAudioQuality(area - 1);
		} else if (area <= 6) {
			settings.setMicSensitivity(area - 4);
		} else if (area <= 8) {
			// Within a pair, the higher area turns the setting on.
			settings.setLatencyEnabled(area == 8);
		} else if (area <= 10) {
			settings.setVoiceMenus(area == 10);
		} else {
			settings.showUnsupported();
		}
	}
}
