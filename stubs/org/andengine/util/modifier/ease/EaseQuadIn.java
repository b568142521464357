/* Stand-in for AndEngine's EaseQuadIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() { return INSTANCE; }
}
