/* Stand-in for AndEngine's CameraScene: a scene laid out in camera (screen) coordinates. */

package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

public class CameraScene extends Scene {
	public CameraScene() {
	}

	/**
	 * The camera is ignored here, while AndEngine maps touches through it.
	 */
	public CameraScene(final Camera pCamera) {
	}
}
