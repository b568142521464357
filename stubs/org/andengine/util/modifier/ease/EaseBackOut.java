/* Stand-in for AndEngine's EaseBackOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() { return INSTANCE; }
}
