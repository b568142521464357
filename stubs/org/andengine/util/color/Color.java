package org.andengine.util.color;

/** Stand-in for AndEngine's Color: red, green and blue from 0 to 1 (nothing is drawn here). */
public class Color {
	public static final Color WHITE = new Color();
}
