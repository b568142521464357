/* Stand-in for AndEngine's EaseBackIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseBackIn implements IEaseFunction {
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() { return INSTANCE; }
}
