// Stand-in for the pen's SDK: runs TimerTasks on a java.util.Timer daemon thread.
package com.belravan.util;

public class Timer extends java.util.Timer {
	public Timer() {
		super(true);
	}
}
