/* Stand-in for AndEngine's EaseElasticInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseElasticInOut implements IEaseFunction {
	private static final EaseElasticInOut INSTANCE = new EaseElasticInOut();

	public static EaseElasticInOut getInstance() { return INSTANCE; }
}
