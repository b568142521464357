/* Stand-in for AndEngine's EaseExponentialInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseExponentialInOut implements IEaseFunction {
	private static final EaseExponentialInOut INSTANCE = new EaseExponentialInOut();

	public static EaseExponentialInOut getInstance() { return INSTANCE; }
}
