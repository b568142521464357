/* Stand-in for AndEngine's MathUtils: angle conversions. */

package org.andengine.util.math;

public class MathUtils {
	public static float degToRad(final float pDegree) { return (float) Math.toRadians(pDegree); }
	public static float radToDeg(final float pRad) { return (float) Math.toDegrees(pRad); }
}
