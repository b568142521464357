/* Stand-in for AndEngine's EaseStrongInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseStrongInOut implements IEaseFunction {
	private static final EaseStrongInOut INSTANCE = new EaseStrongInOut();

	public static EaseStrongInOut getInstance() { return INSTANCE; }
}
