package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's EaseElasticInOut: one shared instance. */
public class EaseElasticInOut implements IEaseFunction {
	private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();

	public static EaseElasticInOut getInstance() { return INSTANCE; }
}
