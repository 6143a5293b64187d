// Stand-in for the pen's SDK: an application the pen's firmware loads and drives.
package com.belravan.penlet;

public abstract class Penlet {
	protected PenletContext context;
	protected Logger logger;

	public PenletContext getContext() {
		return context;
	}

	public abstract void initApp();

	public abstract void activateApp(int reason, Object[] params);

	public abstract void deactivateApp(int reason);

	public abstract void destroyApp();
}
