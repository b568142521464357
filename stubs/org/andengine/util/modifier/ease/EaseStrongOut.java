/* Stand-in for AndEngine's EaseStrongOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
	private static final EaseStrongOut INSTANCE = new EaseStrongOut();

	public static EaseStrongOut getInstance() { return INSTANCE; }
}
