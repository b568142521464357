/* Stand-in for AndEngine's EaseQuintInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuintInOut implements IEaseFunction {
	private static final EaseQuintInOut INSTANCE = new EaseQuintInOut();

	public static EaseQuintInOut getInstance() { return INSTANCE; }
}
