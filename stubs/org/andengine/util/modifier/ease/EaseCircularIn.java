/* Stand-in for AndEngine's EaseCircularIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseCircularIn implements IEaseFunction {
	private static final EaseCircularIn INSTANCE = new EaseCircularIn();

	public static EaseCircularIn getInstance() { return INSTANCE; }
}
