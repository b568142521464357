/* Stand-in for AndEngine's EaseQuartInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuartInOut implements IEaseFunction {
	private static final EaseQuartInOut INSTANCE = new EaseQuartInOut();

	public static EaseQuartInOut getInstance() { return INSTANCE; }
}
