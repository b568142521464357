/* Stand-in for AndEngine's HUD: the camera's overlay scene, offered touches before the scene. */

package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

public class HUD extends CameraScene {
}
