/* Stand-in for AndEngine's EaseCircularOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseCircularOut implements IEaseFunction {
	private static final EaseCircularOut INSTANCE = new EaseCircularOut();

	public static EaseCircularOut getInstance() { return INSTANCE; }
}
