/* Stand-in for AndEngine's EaseBackInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
	private static final EaseBackInOut INSTANCE = new EaseBackInOut();

	public static EaseBackInOut getInstance() { return INSTANCE; }
}
