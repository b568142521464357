package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseLinear: one shared instance. */
public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() { return INSTANCE; }
}
