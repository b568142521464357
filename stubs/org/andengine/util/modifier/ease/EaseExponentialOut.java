package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseExponentialOut: one shared instance. */
public class EaseExponentialOut implements IEaseFunction {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() { return INSTANCE; }
}
