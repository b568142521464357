/* Stand-in for AndEngine's EaseQuadInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuadInOut implements IEaseFunction {
	private static final EaseQuadInOut INSTANCE = new EaseQuadInOut();

	public static EaseQuadInOut getInstance() { return INSTANCE; }
}
