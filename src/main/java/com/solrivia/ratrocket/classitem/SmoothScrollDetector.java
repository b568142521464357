/*
 * Turns drag gestures into eased camera movement. The listener only adds each reported drag
 * distance to the pending amounts mScrollAmountX and mScrollAmountY. An update handler registered
 * on the scene then moves the camera each frame by a share of what is still pending and subtracts
 * it. The camera therefore glides to the total drag instead of jumping, and it stops once both
 * amounts fall below one pixel.
 */
package com.solrivia.ratrocket.classitem;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;

public class SmoothScrollDetector extends SurfaceScrollDetector {
	/**
	 * Per-second share of the pending amount moved each frame; the minimum drag distance that
	 * starts a scroll defaults to 10.
	 */
	private static final float SCROLL_SPEED_DEFAULT = 12;
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT = 10;

	private ZoomCamera mCamera;
	private Scene mScene;
	private float mScrollSpeed;
	public float mScrollAmountX = 0;
	public float mScrollAmountY = 0;
	private ScrollUpdater mUpdateHandler;

	public SmoothScrollDetector(ZoomCamera camera, 
			Scene scene) {
		this(TRIGGER_SCROLL_MINIMUM_DISTANCE_DEFAULT, camera, scene, SCROLL_SPEED_DEFAULT);
	}
	public SmoothScrollDetector(float pTriggerScrollMinimumDistance, 
			ZoomCamera camera, Scene scene,
			float scrollSpeed) {
		// The listener is static and shared, so it casts the detector it receives back to
		// SmoothScrollDetector to reach the pending amounts.
		super(pTriggerScrollMinimumDistance, new ScrollListener());
		
		mCamera = camera;
		mScene = scene;
		mScrollSpeed = scrollSpeed;
		
		mUpdateHandler = new ScrollUpdater();
		// The updater is registered at once; disable() removes it and enable() adds it back.
		enable();
	}
	
	public void disable() {
		mScene.unregisterUpdateHandler(mUpdateHandler);
	}
	
	public void enable() {
		mScene.registerUpdateHandler(mUpdateHandler);
	}
	
	
	/**
	 * Start, move and finish are all handled the same way: each adds its distance to the pending
	 * amounts.
	 */
	private static class ScrollListener implements ScrollDetector.IScrollDetectorListener {
	
		@Override
		public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
			SmoothScrollDetector detector = (SmoothScrollDetector)pScollDetector;
			
			detector.mScrollAmountX += pDistanceX;
			detector.mScrollAmountY += pDistanceY;
		}

		
		@Override
		public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
			SmoothScrollDetector detector = (SmoothScrollDetector)pScollDetector;
			
			detector.mScrollAmountX += pDistanceX;
			detector.mScrollAmountY += pDistanceY;
		}

		@Override
		public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
			SmoothScrollDetector detector = (SmoothScrollDetector)pScollDetector;
			
			detector.mScrollAmountX += pDistanceX;
			detector.mScrollAmountY += pDistanceY;
		}

		
	}
	
	
	private final class ScrollUpdater implements IUpdateHandler {
		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if(mScrollAmountX != 0 || mScrollAmountY != 0) {
				final float zoomFactor = mCamera.getZoomFactor();
				
				// The share moved is speed × frame time. At 12 and 1/60 s, that is 0.2, so 50
				// pending moves 10 and leaves 40.
				float nextScrollX = mScrollAmountX * (mScrollSpeed * pSecondsElapsed);
				float nextScrollY = mScrollAmountY * (mScrollSpeed * pSecondsElapsed);
				
				// Long frames can push the share above 1; at 0.1 s it would be 1.2, so the step is
				// capped at the amount still pending to avoid overshooting.
				if(Math.abs(nextScrollX) > Math.abs(mScrollAmountX))
					nextScrollX = mScrollAmountX;
				
				if(Math.abs(nextScrollY) > Math.abs(mScrollAmountY))
					nextScrollY = mScrollAmountY;
				
				// Dividing by zoom keeps movement matched to screen pixels; at zoom 2, a 10-pixel
				// step moves the camera 5. The sign is negated so the view follows the finger.
				mCamera.offsetCenter(-nextScrollX / zoomFactor, -nextScrollY / zoomFactor);
				mScrollAmountX -= nextScrollX;
				mScrollAmountY -= nextScrollY;

				// Decay by a fixed share never reaches zero on its own, so amounts under one pixel
				// are snapped to 0 and the handler goes idle.
				if(Math.abs(mScrollAmountX) < 1)
					mScrollAmountX = 0;
				if(Math.abs(mScrollAmountY) < 1)
					mScrollAmountY = 0;
			}
		}
	}
}
