package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseQuintInOut: one shared instance. */
public class EaseQuintInOut implements IEaseFunction {
	private static final EaseQuintInOut INSTANCE = new EaseQuintInOut();

	public static EaseQuintInOut getInstance() { return INSTANCE; }
}
