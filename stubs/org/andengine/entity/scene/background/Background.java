package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for AndEngine's Background: a plain colour behind a scene. */
public class Background {
	private final float mRed, mGreen, mBlue;

	public Background(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public Background(final Color pColor) {
		this(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
	}
}
