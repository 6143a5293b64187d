// Stand-in for the pen's SDK: hears the pen's menu keys.
package com.belravan.event;

public interface MenuEventListener {
	boolean handleMenuEvent(MenuEvent event);
}
