// Stand-in for the pen's SDK: calls notifyNoActivity() once when a time has passed.
package com.belravan.util;

public abstract class InactivityTimer {
	private static final java.util.Timer clock = new java.util.Timer(true);
	private java.util.TimerTask task;

	public synchronized void startTimer(long millis) {
		if (task != null) {
			task.cancel();
		}
		task = new java.util.TimerTask() {
			public void run() {
				notifyNoActivity();
			}
		};
		clock.schedule(task, millis);
	}

	public synchronized void stopTimer() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	protected abstract void notifyNoActivity();
}
