/* Stand-in for AndEngine's EaseElasticOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
	private static final EaseElasticOut INSTANCE = new EaseElasticOut();

	public static EaseElasticOut getInstance() { return INSTANCE; }
}
