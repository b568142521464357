package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseElasticOut: one shared instance. */
public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() { return INSTANCE; }
}
