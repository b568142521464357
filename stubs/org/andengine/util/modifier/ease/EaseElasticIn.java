/* Stand-in for AndEngine's EaseElasticIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseElasticIn implements IEaseFunction {
	private static final EaseElasticIn INSTANCE = new EaseElasticIn();

	public static EaseElasticIn getInstance() { return INSTANCE; }
}
