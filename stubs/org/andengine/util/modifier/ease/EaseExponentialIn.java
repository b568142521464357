/* Stand-in for AndEngine's EaseExponentialIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseExponentialIn implements IEaseFunction {
	private static final EaseExponentialIn INSTANCE = new EaseExponentialIn();

	public static EaseExponentialIn getInstance() { return INSTANCE; }
}
