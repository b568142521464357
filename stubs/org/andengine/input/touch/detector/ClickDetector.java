/* Stand-in for AndEngine's ClickDetector: a pointer that goes down and up within 200 ms is a click. */

package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;
	private final IClickDetectorListener mClickDetectorListener;
	private int mPointerID = -1;
	private long mDownTime;

	public interface IClickDetectorListener {
		void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		mClickDetectorListener = pClickDetectorListener;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (pTouchEvent.isActionDown()) {
			mPointerID = pTouchEvent.getPointerID();
			mDownTime = pTouchEvent.getMotionEvent().getEventTime();
			return true;
		}
		if (pTouchEvent.isActionUp() && pTouchEvent.getPointerID() == mPointerID) {
			mPointerID = -1;
			if (pTouchEvent.getMotionEvent().getEventTime() - mDownTime <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS) {
				mClickDetectorListener.onClick(this, pTouchEvent.getPointerID(), pTouchEvent.getX(), pTouchEvent.getY());
				return true;
			}
		}
		return false;
	}
}
