/* Stand-in for AndEngine's EaseStrongIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseStrongIn implements IEaseFunction {
	private static final EaseStrongIn INSTANCE = new EaseStrongIn();

	public static EaseStrongIn getInstance() { return INSTANCE; }
}
