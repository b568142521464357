package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseSineInOut: one shared instance. */
public class EaseSineInOut implements IEaseFunction {
	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	public static EaseSineInOut getInstance() { return INSTANCE; }
}
