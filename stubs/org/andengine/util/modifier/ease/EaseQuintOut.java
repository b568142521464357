package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseQuintOut: one shared instance. */
public class EaseQuintOut implements IEaseFunction {
	private static final EaseQuintOut INSTANCE = new EaseQuintOut();

	public static EaseQuintOut getInstance() { return INSTANCE; }
}
