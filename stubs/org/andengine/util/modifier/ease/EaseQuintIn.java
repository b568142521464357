package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseQuintIn: one shared instance. */
public class EaseQuintIn implements IEaseFunction {
	private static final EaseQuintIn INSTANCE = new EaseQuintIn();

	public static EaseQuintIn getInstance() { return INSTANCE; }
}
