/* Stand-in for AndEngine's EaseQuadOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() { return INSTANCE; }
}
