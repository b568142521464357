/* Stand-in for AndEngine's EaseExponentialOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseExponentialOut implements IEaseFunction {
	private static final EaseExponentialOut INSTANCE = new EaseExponentialOut();

	public static EaseExponentialOut getInstance() { return INSTANCE; }
}
