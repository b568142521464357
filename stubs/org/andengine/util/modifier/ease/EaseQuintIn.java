/* Stand-in for AndEngine's EaseQuintIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuintIn implements IEaseFunction {
	private static final EaseQuintIn INSTANCE = new EaseQuintIn();

	public static EaseQuintIn getInstance() { return INSTANCE; }
}
