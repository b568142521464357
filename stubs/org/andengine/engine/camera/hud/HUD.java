package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** Stand-in for AndEngine's HUD: the camera's overlay scene, offered touches before the scene. */
public class HUD extends CameraScene {
}
