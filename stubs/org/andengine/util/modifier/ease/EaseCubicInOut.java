/* Stand-in for AndEngine's EaseCubicInOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseCubicInOut implements IEaseFunction {
	private static final EaseCubicInOut INSTANCE = new EaseCubicInOut();

	public static EaseCubicInOut getInstance() { return INSTANCE; }
}
