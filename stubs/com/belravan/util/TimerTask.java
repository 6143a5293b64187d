// Stand-in for the pen's SDK: a task for a Timer.
package com.belravan.util;

public abstract class TimerTask extends java.util.TimerTask {
}
