package com.solrivia.ratrocket.util;

import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;
import org.andengine.util.Constants;

/**
 * Smooth camera that, while chasing an entity, keeps re-centring on a point offset above it
 * instead of on the entity itself.
 */
public class CameraRocket extends SmoothCamera {
	IEntity mChaseEntity;
	public CameraRocket(float pX, float pY, float pWidth, float pHeight,float pMaxVelocityX, float pMaxVelocityY,float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight,pMaxVelocityX, pMaxVelocityY, pMaxZoomFactorChange);
	}
	public void resetCameraZoom(){
		// Acts on the shared PublicVariables.mCamera, not on this instance, so it resets whichever
		// camera is registered there.
		PublicVariables.mCamera.setZoomFactorDirect(1f);
		PublicVariables.mCamera.set(0, 0, PublicVariables.CAMERA_WIDTH,PublicVariables.CAMERA_HEIGHT);
	}
	public void resetcameraposition(){
		PublicVariables.mCamera.setHUD(null);
		// Bound width scales with the level count: with CAMERA_WIDTH 800 and NumberLevel 18 the
		// bound is 18/9*800 = 1600. The float cast keeps the division from truncating to zero below
		// nine levels.
		PublicVariables.mCamera.setBounds(0, 0, (float)PublicVariables.NumberLevel/9*PublicVariables.CAMERA_WIDTH, PublicVariables.CAMERA_HEIGHT);
		PublicVariables.mCamera.setChaseEntity(null);
		PublicVariables.mCamera.setCenterDirect(PublicVariables.CAMERA_WIDTH /2, PublicVariables.CAMERA_HEIGHT/2);
	}
	@Override
	public void setChaseEntity(IEntity pChaseEntity) {
		// Kept locally because updateChaseEntity needs the entity to apply its own offset.
		mChaseEntity = pChaseEntity;
		super.setChaseEntity(pChaseEntity);
	}
	@Override
	public void updateChaseEntity() {
		super.updateChaseEntity();
		if (mChaseEntity != null) {
			// keep the chased entity 200 units below the camera center
			float[] centerCoordinates = mChaseEntity.getSceneCenterCoordinates();
			// Scene y minus 200 puts the camera centre 200 units from the entity, so it sits
			// off-centre on screen; this overrides the centring done by super.updateChaseEntity()
			// just above.
			setCenter(centerCoordinates[Constants.VERTEX_INDEX_X],centerCoordinates[Constants.VERTEX_INDEX_Y] - 200);
		}
	}
}
