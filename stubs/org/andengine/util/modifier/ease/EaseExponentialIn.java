package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseExponentialIn: one shared instance. */
public class EaseExponentialIn implements IEaseFunction {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() { return INSTANCE; }
}
