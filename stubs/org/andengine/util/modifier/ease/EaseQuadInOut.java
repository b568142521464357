package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseQuadInOut: one shared instance. */
public class EaseQuadInOut implements IEaseFunction {
	private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

	public static EaseQuadInOut getInstance() { return INSTANCE; }
}
