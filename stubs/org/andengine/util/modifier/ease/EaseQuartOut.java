/* Stand-in for AndEngine's EaseQuartOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuartOut implements IEaseFunction {
	private static final EaseQuartOut INSTANCE = new EaseQuartOut();

	public static EaseQuartOut getInstance() { return INSTANCE; }
}
