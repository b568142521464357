package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseExponentialInOut: one shared instance. */
public class EaseExponentialInOut implements IEaseFunction {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() { return INSTANCE; }
}
