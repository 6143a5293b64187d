// Stand-in for the pen's SDK: a Displayable that paints itself.
package com.belravan.display;

public abstract class Canvas extends Displayable {
}
