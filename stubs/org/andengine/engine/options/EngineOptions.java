/*
 * Stand-in for AndEngine's EngineOptions: the camera. The other settings concern the device
 * (audio, multi-touch, wake lock, orientation), which this stand-in does not drive.
 */

package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();

	/**
	 * Only the camera is kept; AndEngine also keeps fullscreen, orientation and resolution policy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final FillResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudioOptions; }
	public TouchOptions getTouchOptions() { return mTouchOptions; }
	public void setWakeLockOptions(final WakeLockOptions pWakeLockOptions) { }

	public static class AudioOptions {
		public void setNeedsMusic(final boolean pNeedsMusic) { }
		public void setNeedsSound(final boolean pNeedsSound) { }
	}

	public static class TouchOptions {
		public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) { }
	}
}
