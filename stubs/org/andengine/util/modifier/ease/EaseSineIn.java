/* Stand-in for AndEngine's EaseSineIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseSineIn implements IEaseFunction {
	private static final EaseSineIn INSTANCE = new EaseSineIn();

	public static EaseSineIn getInstance() { return INSTANCE; }
}
