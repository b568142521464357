/* Stand-in for AndEngine's EaseQuintOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuintOut implements IEaseFunction {
	private static final EaseQuintOut INSTANCE = new EaseQuintOut();

	public static EaseQuintOut getInstance() { return INSTANCE; }
}
