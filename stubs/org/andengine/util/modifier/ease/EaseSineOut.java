package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseSineOut: one shared instance. */
public class EaseSineOut implements IEaseFunction {
	private static final EaseSineOut INSTANCE = new EaseSineOut();

	public static EaseSineOut getInstance() { return INSTANCE; }
}
