/*
 * Stand-in for AndEngine's Camera: the visible part of the scene (a centre and a size), optional
 * bounds that clamp it once enabled, a chase entity it follows on every update, and a HUD.
 */

package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	protected final float mWidth, mHeight;
	protected float mCenterX, mCenterY;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
	}

	/** The share of the view a zoom leaves: 1 here, 1 / zoom factor on a zooming camera. */
	protected float getZoomScale() { return 1; }

	public float getCenterX() { return mCenterX; }
	public float getCenterY() { return mCenterY; }
	public float getXMin() { return mCenterX - mWidth * getZoomScale() / 2; }
	public float getXMax() { return mCenterX + mWidth * getZoomScale() / 2; }
	public float getYMin() { return mCenterY - mHeight * getZoomScale() / 2; }
	public float getSurfaceWidth() { return mWidth; }
	public float getSurfaceHeight() { return mHeight; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
		ensureInBounds();
	}

	public void offsetCenter(final float pX, final float pY) {
		setCenter(getCenterX() + pX, getCenterY() + pY);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) { mBoundsEnabled = pBoundsEnabled; }

	protected void ensureInBounds() {
		if (mBoundsEnabled) {
			mCenterX = clamp(mCenterX, mBoundsXMin, mBoundsXMax, mWidth * getZoomScale());
			mCenterY = clamp(mCenterY, mBoundsYMin, mBoundsYMax, mHeight * getZoomScale());
		}
	}

	/** Keeps a view of the given size inside the bounds; a view larger than them is centred on them. */
	protected static float clamp(final float pCenter, final float pMin, final float pMax, final float pSize) {
		if (pMax - pMin <= pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}

	public void setChaseEntity(final IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }

	public void updateChaseEntity() {
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}

	public HUD getHUD() { return mHUD; }
	public void setHUD(final HUD pHUD) { mHUD = pHUD; }

	public void onUpdate(final float pSecondsElapsed) {
		updateChaseEntity();
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
	}

	/** Maps a point on the camera's surface (0..width, 0..height) to scene coordinates. */
	public float[] convertSurfaceToSceneCoordinates(final float pX, final float pY) {
		return new float[] {getXMin() + pX * getZoomScale(), getYMin() + pY * getZoomScale()};
	}
}
