/* Stand-in for AndEngine's EaseQuartIn: one shared instance. */

package org.andengine.util.modifier.ease;

public class EaseQuartIn implements IEaseFunction {
	private static final EaseQuartIn INSTANCE = new EaseQuartIn();

	public static EaseQuartIn getInstance() { return INSTANCE; }
}
