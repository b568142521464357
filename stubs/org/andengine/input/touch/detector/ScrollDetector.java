/*
 * Stand-in for AndEngine's ScrollDetector: once a pointer has moved past the trigger distance from
 * where it went down, reports the scroll's start, each further move and its end, each with the
 * distance moved since the last report.
 */

package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	private final float mTriggerScrollMinimumDistance;
	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true, mTriggered;
	private int mPointerID = -1;
	private float mDownX, mDownY, mLastX, mLastY;

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
		void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
		void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}

	public ScrollDetector(final float pTriggerScrollMinimumDistance, final IScrollDetectorListener pScrollDetectorListener) {
		mTriggerScrollMinimumDistance = pTriggerScrollMinimumDistance;
		mScrollDetectorListener = pScrollDetectorListener;
	}

	public void setEnabled(final boolean pEnabled) { mEnabled = pEnabled; }

	protected float getX(final TouchEvent pTouchEvent) { return pTouchEvent.getX(); }
	protected float getY(final TouchEvent pTouchEvent) { return pTouchEvent.getY(); }

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!mEnabled) {
			return false;
		}
		final float x = getX(pTouchEvent), y = getY(pTouchEvent);
		if (pTouchEvent.isActionDown()) {
			mPointerID = pTouchEvent.getPointerID();
			mDownX = mLastX = x;
			mDownY = mLastY = y;
			mTriggered = false;
			return true;
		}
		if (pTouchEvent.getPointerID() != mPointerID) {
			return false;
		}
		final float dx = x - mLastX, dy = y - mLastY;
		if (pTouchEvent.isActionMove()) {
			if (mTriggered) {
				mScrollDetectorListener.onScroll(this, mPointerID, dx, dy);
			} else if (Math.abs(x - mDownX) > mTriggerScrollMinimumDistance || Math.abs(y - mDownY) > mTriggerScrollMinimumDistance) {
				mTriggered = true;
				mScrollDetectorListener.onScrollStarted(this, mPointerID, dx, dy);
			} else {
				return true;
			}
			mLastX = x;
			mLastY = y;
		} else {
			if (mTriggered) {
				mScrollDetectorListener.onScrollFinished(this, mPointerID, dx, dy);
			}
			mTriggered = false;
			mPointerID = -1;
		}
		return true;
	}
}
