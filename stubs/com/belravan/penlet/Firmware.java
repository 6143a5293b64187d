// Stand-in for the pen's firmware: starts a penlet with the pen's context, then feeds it
// typed lines: "tap N", "menu up|down|left|right", "wait S" (seconds) and "quit".
package com.belravan.penlet;

import com.belravan.display.Display;
import com.belravan.event.MenuEvent;
import com.belravan.event.MenuEventListener;
import com.belravan.event.PaperEvent;
import com.belravan.event.PenTipListener;
import com.belravan.settings.Settings;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

public final class Firmware {
	private static final String[] KEYS = { "up", "down", "left", "right" };

	public static void main(String[] args) throws IOException, InterruptedException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		run(new Settings(), args.length > 0 ? args[0] : null, new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	public static void run(Penlet penlet, String command, BufferedReader in) throws IOException, InterruptedException {
		PenletContext context = new PenletContext();
		penlet.context = context;
		penlet.logger = new Logger();
		context.display.showDefaultScreen();
		penlet.initApp();
		penlet.activateApp(1, command != null ? new Object[] { command } : new Object[0]);
		Display.flush();
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
			String[] words = line.trim().split("\\s+");
			if (words.length == 2 && words[0].equals("tap")) {
				penDown(context, Integer.parseInt(words[1]));
			} else if (words.length == 2 && words[0].equals("menu") && context.canProcessMenuEvents) {
				int key = java.util.Arrays.asList(KEYS).indexOf(words[1]);
				if (key >= 0 && !((MenuEventListener) penlet).handleMenuEvent(new MenuEvent(MenuEvent.UP + key))) {
					// the penlet hands the menu back to the pen
					context.canProcessMenuEvents = false;
					context.display.showDefaultScreen();
				}
			} else if (words.length == 2 && words[0].equals("wait")) {
				Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
			}
			Display.flush();
		}
		penlet.deactivateApp(0);
		penlet.destroyApp();
	}

	private static void penDown(PenletContext context, int areaId) {
		Region region = new Region(areaId);
		Object[] plugins = context.plugins.toArray();
		for (int i = 0; i < plugins.length; i++) {
			if (plugins[i] instanceof AbstractPenletPlugin && ((AbstractPenletPlugin) plugins[i]).active
					&& ((PenletPlugin) plugins[i]).onPenTipEvent(new PaperEvent(100, region))) {
				return;
			}
		}
		for (int i = 0; i < context.penTipListeners.size(); i++) {
			((PenTipListener) context.penTipListeners.elementAt(i)).penDown(System.currentTimeMillis(), region, null);
		}
	}
}
