/*
 * Stand-in for AndEngine's PinchZoomDetector: while two pointers are down, reports the ratio of
 * their current distance to their distance when the second one went down.
 */

package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private boolean mZooming;
	private float mStartDistance, mZoomFactor = 1;

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);
		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}

	public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) {
		mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean isZooming() { return mZooming; }

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
				if (!mZooming && motionEvent.getPointerCount() == 2) {
					mStartDistance = distance(motionEvent);
					mZoomFactor = 1;
					mZooming = true;
					mPinchZoomDetectorListener.onPinchZoomStarted(this, pTouchEvent);
				}
				return true;
			case MotionEvent.ACTION_MOVE:
				if (mZooming) {
					mZoomFactor = distance(motionEvent) / mStartDistance;
					mPinchZoomDetectorListener.onPinchZoom(this, pTouchEvent, mZoomFactor);
				}
				return mZooming;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mZooming) {
					mZooming = false;
					mPinchZoomDetectorListener.onPinchZoomFinished(this, pTouchEvent, mZoomFactor);
					return true;
				}
				return false;
			default:
				return false;
		}
	}

	private static float distance(final MotionEvent pMotionEvent) {
		return (float) Math.hypot(pMotionEvent.getX(0) - pMotionEvent.getX(1), pMotionEvent.getY(0) - pMotionEvent.getY(1));
	}
}
