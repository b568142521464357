package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseCircularIn: one shared instance. */
public class EaseCircularIn implements IEaseFunction {
	private static final EaseCircularIn INSTANCE = new EaseCircularIn();

	public static EaseCircularIn getInstance() { return INSTANCE; }
}
