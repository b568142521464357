/* Stand-in for AndEngine's EaseCircularInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseCircularInOut implements IEaseFunction {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() { return INSTANCE; }
}
