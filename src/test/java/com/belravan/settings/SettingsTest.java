/*
 * Runs the Settings penlet through Firmware.run with a scripted input and checks the captured
 * console text. run sends both System.out and System.err into one UTF-8 buffer, appends "quit" to
 * the script and restores the real streams in finally, even when the run throws. assertInOrder
 * then scans that text from left to right. Every test here calls run with a null command, and some
 * read SystemConfig.getInstance() afterwards to check the state the script left behind.
 */
package com.belravan.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belravan.configuration.SystemConfig;
import com.belravan.i18n.Locale;
import com.belravan.penlet.Firmware;
import com.belravan.penlet.Penlet;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Calendar;

import org.junit.Test;

public class SettingsTest {
	/** Runs the penlet through the pen's firmware; a line "record" starts the pen recording. */
	public static String run(Penlet penlet, String command, String script) throws Exception {
		// The real streams are kept so that finally can put them back; otherwise JUnit and later
		// tests would keep writing into this buffer.
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Both ends use UTF-8 so that the non-ASCII language names the tests look for come back
		// unchanged from bytes.toString.
		PrintStream both = new PrintStream(bytes, true, "UTF-8");
		System.setOut(both);
		System.setErr(both);
		try {
			// The trailing "quit" gives the firmware a last command after the script's own lines.
			Firmware.run(penlet, command, new BufferedReader(new StringReader(script + "\nquit\n")) {
				public String readLine() throws IOException {
					String line = super.readLine();
					// The line is acted on here, before the firmware reads it, and is still
					// returned; putting the constant first also handles the null that ends the
					// input.
					if ("record".equals(line)) {
						SystemConfig.getInstance().setRecording(true);
					}
					return line;
				}
			});
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return bytes.toString("UTF-8");
	}

	public static String run(String command, String script) throws Exception {
		// Uses a fresh Settings penlet for each call.
		return run(new Settings(), command, script);
	}

	/** Asserts that the parts stand in the output in this order. */
	public static void assertInOrder(String output, String... parts) {
		// at marks the spot just past the previous match, so a repeated part must occur again
		// later: with parts "ab","ab" and output "abab", the first matches at 0, at becomes 2 and
		// the second matches at 2.
		int at = 0;
		for (String part : parts) {
			int found = output.indexOf(part, at);
			assertTrue("no '" + part + "' after " + at + " in:\n" + output, found >= 0);
			at = found + part.length();
		}
	}

	@Test
	public void startsShowsBatteryAndUnsupportedAndLogs() throws Exception {
		// Area 21 shows the battery; area 500 is outside every printed menu, so the expected last
		// line is the unsupported message.
		String out = run(null, "tap 21\ntap 500");
		assertInOrder(out, "display: (the pen's main screen)", "log info: Settings.activateApp: reason=1",
				"sound: SL_Select", "display: Battery ", "display: This control is not supported.");
	}

	@Test
	public void dateTimeMenuMovesThePensClock() throws Exception {
		// The year is read before the run. Tap 13 opens the date menu; area 1 maps to fields[0]
		// (YEAR) with 1 % 2 == 1, so it rolls up, and area 2 rolls down: year, +1, +2, +1, and tap
		// 96 shows +1 again.
		int year = Calendar.getInstance().get(Calendar.YEAR);
		String out = run(null, "tap 13\ntap 1\ntap 1\ntap 2\ntap 96");
		assertInOrder(out, "display: " + year + "-", "display: " + (year + 1) + "-", "display: " + (year + 2) + "-",
				"display: " + (year + 1) + "-", "display: " + (year + 1) + "-");
	}

	@Test
	public void audioMenuSetsAudioAndAnswersUnsupported() throws Exception {
		// AudioMenu traced: 3 gives quality 3 - 1 = 2 (high), 5 gives mic 5 - 4 = 1 (lecture
		// hall), 8 and 10 switch latency and voice on, and 12 falls through to showUnsupported.
		String out = run(null, "tap 14\ntap 3\ntap 5\ntap 8\ntap 10\ntap 12");
		assertInOrder(out, "Audio quality high", "Mic sensitivity lecture hall", "Playback latency on",
				"Menu voice on", "This control is not supported.");
		assertEquals(2, SystemConfig.getInstance().getAudioQuality());
	}

	@Test
	public void controlsKeepTheirOrderAndLimits() throws Exception {
		// Seven taps on 18 expect the scroll text to climb to 10 and then to be refused with an
		// empty display and SL_NA. Six taps on 94 expect the brightness to step 90, 75, 50, 10, 0
		// and then wrap to 100.
		String out = run(null, "tap 16\ntap 15\ntap 18\ntap 18\ntap 18\ntap 18\ntap 18\ntap 18\ntap 18"
				+ "\ntap 94\ntap 94\ntap 94\ntap 94\ntap 94\ntap 94\ntap 24\ntap 24\ntap 22\ntap 22");
		assertInOrder(out, "sound: SL_NA", "Right-handed", "sound: SL_Select", "Left-handed",
				"Scroll text 6", "Scroll text 10", "display: \nsound: SL_NA", "Brightness 90%", "Brightness 75%",
				"Brightness 50%", "Brightness 10%", "Brightness 0%", "Brightness 100%",
				"Audio quality high", "Audio quality low");
		assertTrue(out, out.contains(" MB free") && out.contains(" h to record"));
		// A second run starts from the default scroll speed 4 and expects it to step down to 1 and
		// then refuse.
		out = run(null, "tap 17\ntap 17\ntap 17\ntap 17\ntap 17");
		assertInOrder(out, "Scroll text 4", "Scroll text 1", "display: \nsound: SL_NA", "Scroll text 1");
	}

	@Test
	public void recordingRefusesAudioChanges() throws Exception {
		// "record" sets the flag before any tap, so both audio areas are expected to answer "Stop
		// recording first" while area 21 still shows the battery.
		String out = run(null, "record\ntap 88\ntap 21\ntap 93");
		assertInOrder(out, "Stop recording first", "Battery", "Stop recording first");
		// 1 is the audio quality the pen starts with, so it proves that the refused change was not
		// applied.
		assertEquals(1, SystemConfig.getInstance().getAudioQuality());
	}

	@Test
	public void languageAreaTappedAgainSwitches() throws Exception {
		// Area 26 is index 1 from the first area 25, which is fr-FR. The first tap asks, and the
		// second tap confirms.
		String out = run(null, "tap 26\ntap 26");
		assertInOrder(out, "Switch to French (France)?", "sound: SL_CA", "pen: language français (France)");
		assertEquals(new Locale("fr", "FR"), SystemConfig.getInstance().getLocale());
	}

	@Test
	public void languageMessagesEndByThemselves() throws Exception {
		// Area 25 is the current en-US, so only the notice is shown; it ends by itself within 5.5
		// s. Area 27 (de-DE) asks, and after the 11 s wait it is expected to cancel.
		String out = run(null, "tap 25\nwait 5.5\ntap 27\nwait 11");
		assertInOrder(out, "English (United States) is already the language.", "display: (the pen's main screen)",
				"Switch to German (Germany)?", "sound: SL_Ack", "sound: SL_Cancel", "Language switch canceled");
		assertEquals(new Locale("en", "US"), SystemConfig.getInstance().getLocale());
	}

	@Test
	public void languageCycleSkipsWhatIsNotInstalledAndApplies() throws Exception {
		// Area 29 is index 4, it-IT, which the pen does not have installed, so it is unsupported.
		// The 105 taps are expected to cycle through the installed languages without stopping on
		// Italian.
		String out = run(null, "tap 29\ntap 105\ntap 105\ntap 105\ntap 105\ntap 105\nwait 11\ntap 21");
		assertInOrder(out, "This control is not supported.", "English (United States)", "français", "Deutsch", "español", "עברית",
				"pen: language עברית", "Battery");
		assertFalse(out, out.contains("italiano") || out.contains("canceled"));
	}
}
