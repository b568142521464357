/* Stand-in for AndEngine's EaseCubicIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseCubicIn implements IEaseFunction {
	private static final EaseCubicIn INSTANCE = new EaseCubicIn();

	public static EaseCubicIn getInstance() { return INSTANCE; }
}
