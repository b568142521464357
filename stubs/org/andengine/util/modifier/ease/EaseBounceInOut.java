/* Stand-in for AndEngine's EaseBounceInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() { return INSTANCE; }
}
