/* Stand-in for AndEngine's StrokeFont: an outlined font (the outline is never drawn here). */

package org.andengine.opengl.font;

/**
 * Keeps no stroke width or colour, unlike AndEngine's StrokeFont.
 */
public class StrokeFont extends Font {
	public StrokeFont(final float pSize) {
		super(pSize);
	}
}
