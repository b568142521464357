/* Stand-in for AndEngine's Color: red, green and blue from 0 to 1 (nothing is drawn here). */

package org.andengine.util.color;

public class Color {
	/**
	 * Holds no channels, unlike AndEngine's white (1, 1, 1).
	 */
	public static final Color WHITE = new Color();
}
