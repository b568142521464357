/*
 * Stand-in for AndEngine's SmoothCamera: setCenter and setZoomFactor set targets that the camera
 * moves toward on each update, no faster than its maximum velocities; the Direct setters jump.
 */

package org.andengine.engine.camera;

public class SmoothCamera extends ZoomCamera {
	private float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;
	private float mTargetCenterX, mTargetCenterY, mTargetZoomFactor = 1;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
		mTargetCenterX = mCenterX;
		mTargetCenterY = mCenterY;
	}

	public void setMaxVelocityX(final float pMaxVelocityX) { mMaxVelocityX = pMaxVelocityX; }
	public void setMaxVelocityY(final float pMaxVelocityY) { mMaxVelocityY = pMaxVelocityY; }

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public void setCenterDirect(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
		super.setCenter(pCenterX, pCenterY);
	}

	/** Shows the rectangle from (pXMin, pYMin) to (pXMax, pYMax) at once. */
	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		// This stub only moves the centre and keeps the camera's size, unlike AndEngine's
		// Camera.set, which sets all four edges of the view.
		setCenterDirect((pXMin + pXMax) / 2, (pYMin + pYMax) / 2);
	}

	@Override
	public void setZoomFactor(final float pZoomFactor) { mTargetZoomFactor = pZoomFactor; }

	public void setZoomFactorDirect(final float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
		super.setZoomFactor(pZoomFactor);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mZoomFactor = approach(mZoomFactor, mTargetZoomFactor, mMaxZoomFactorChange * pSecondsElapsed);
		super.setCenter(approach(mCenterX, mTargetCenterX, mMaxVelocityX * pSecondsElapsed),
				approach(mCenterY, mTargetCenterY, mMaxVelocityY * pSecondsElapsed));
	}

	private static float approach(final float pValue, final float pTarget, final float pMaxStep) {
		return pValue + Math.max(-pMaxStep, Math.min(pMaxStep, pTarget - pValue));
	}
}
