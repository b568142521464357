/* Stand-in for AndEngine's EaseSineOut: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseSineOut implements IEaseFunction {
	private static final EaseSineOut INSTANCE = new EaseSineOut();

	public static EaseSineOut getInstance() { return INSTANCE; }
}
