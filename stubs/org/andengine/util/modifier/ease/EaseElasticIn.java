package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseElasticIn: one shared instance. */
public class EaseElasticIn implements IEaseFunction {
	private static final EaseElasticIn INSTANCE = new EaseElasticIn();

	public static EaseElasticIn getInstance() { return INSTANCE; }
}
