package org.andengine.opengl.font;

/** Stand-in for AndEngine's StrokeFont: a font with an outline of a width and colour. */
public class StrokeFont extends Font {
	private final float mStrokeWidth;
	private final int mStrokeColor;

	public StrokeFont(final String pAssetPath, final float pSize, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		super(pAssetPath, pSize, pColor);
		mStrokeWidth = pStrokeWidth;
		mStrokeColor = pStrokeColor;
	}
}
