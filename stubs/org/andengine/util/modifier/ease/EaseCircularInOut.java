package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseCircularInOut: one shared instance. */
public class EaseCircularInOut implements IEaseFunction {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() { return INSTANCE; }
}
