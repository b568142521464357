/* Stand-in for AndEngine's EaseBounceOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseBounceOut implements IEaseFunction {
	private static final EaseBounceOut INSTANCE = new EaseBounceOut();

	public static EaseBounceOut getInstance() { return INSTANCE; }
}
