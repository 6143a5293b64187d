// Stand-in for the pen's SDK: the penlet's log, on standard error.
package com.belravan.penlet;

public class Logger {
	public void debug(String msg) {
		System.err.println("log debug: " + msg);
	}

	public void info(String msg) {
		System.err.println("log info: " + msg);
	}

	public void error(String msg) {
		System.err.println("log error: " + msg);
	}
}
