package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBounceOut: one shared instance. */
public class EaseBounceOut implements IEaseFunction {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() { return INSTANCE; }
}
