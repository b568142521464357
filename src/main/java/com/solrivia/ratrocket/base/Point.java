package com.solrivia.ratrocket.base;

/**
 * Plain data holder for a screen position in whole pixels.
 */
public final class Point {
	/**
	 * Public and mutable; a new Point is at (0, 0).
	 */
	public int x;
	public int y;
}
