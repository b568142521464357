package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseStrongIn: one shared instance. */
public class EaseStrongIn implements IEaseFunction {
	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	public static EaseStrongIn getInstance() { return INSTANCE; }
}
