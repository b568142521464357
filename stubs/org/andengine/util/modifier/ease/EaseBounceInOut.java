package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBounceInOut: one shared instance. */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() { return INSTANCE; }
}
