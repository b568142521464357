package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseBounceIn: one shared instance. */
public class EaseBounceIn implements IEaseFunction {
	private static final EaseBounceIn INSTANCE = new EaseBounceIn();

	public static EaseBounceIn getInstance() { return INSTANCE; }
}
