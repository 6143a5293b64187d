// Stand-in for the pen's SDK: a plugin or penlet that could not change its state.
package com.belravan.penlet;

public class PenletStateChangeException extends Exception {
}
