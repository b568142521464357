/*
 * Shows a quit confirmation dialog. onLoadResources loads a background and yes/no button textures
 * from "gfx/quit/", and onCreateScene draws them and registers both buttons for touch. Yes
 * releases every shared sound and music object in PublicVariables and finishes the activity. No
 * closes the dialog through the shared SQuitScene and marks the main scene as current.
 * onLoadResources must run before onCreateScene, whose sprites use the regions it sets.
 */
package com.solrivia.ratrocket.scene;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class QuitScene extends BaseScene{

	private ButtonSprite bntOk, bntCancel;
	private TextureRegion mOkTextureRegion,mCancelTextureRegion;
	private TextureRegion mBgTextureRegion;
	
	public QuitScene(SimpleLayoutGameActivity _pActivity, Engine _pEngine) {
		super(_pActivity, _pEngine);
	}

	@Override
	public void onLoadResources() {
		
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/quit/");
		BitmapTextureAtlas mBgTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(),425,637,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBgTextureAtlas, pActivity, "bg.png",0,0);
		
		
		BitmapTextureAtlas mOkTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 60,65, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mOkTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mOkTextureAtlas, pActivity, "yes-button.png", 0, 0);
		
		BitmapTextureAtlas mCancelTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 60,65, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mCancelTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mCancelTextureAtlas, pActivity, "no-button.png", 0, 0);
		// The atlases are uploaded only after all three regions exist; a region draws nothing
		// until its atlas is loaded.
		mOkTextureAtlas.load();
		mBgTextureAtlas.load();
		mCancelTextureAtlas.load();
		
	}

	@Override
	public Scene onCreateScene() {
		// With the background disabled, no clear colour is drawn, so only the dialog sprites cover
		// what lies beneath.
		this.setBackgroundEnabled(false);
		Sprite bg = new Sprite(0, 0, mBgTextureRegion, pActivity.getVertexBufferObjectManager());
		attachChild(bg);
		bntOk = new ButtonSprite(246, 325, mOkTextureRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch (action) {
				case TouchEvent.ACTION_UP:
					// Sounds are released before finish(). A released sound or music object cannot
					// be played again, so nothing may use these PublicVariables entries
					// afterwards.
					releaseMusic();
					pActivity.finish();
					System.gc();
					PublicVariables.SQuitScene = null;
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			private void releaseMusic(){
				PublicVariables.mBgMusic.release();
				PublicVariables.mSoundCrash.release();
				PublicVariables.mSoundEffectOn.release();
				PublicVariables.mSoundFail.release();
				PublicVariables.mSoundPowerUp.release();
				PublicVariables.mSoundRocketOn.release();
				PublicVariables.mSoundVictory.release();
				PublicVariables.mSoundPowerUse.release();
				PublicVariables.mFlying.release();
				PublicVariables.mFuelOut.release();
				PublicVariables.mStartFly.release();
			}
		};
		bntCancel = new ButtonSprite(123, 325, mCancelTextureRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch (action) {
				case TouchEvent.ACTION_UP:
					// Cancel relies on PublicVariables.SQuitScene referring to this scene; back()
					// closes it so the main scene takes input again.
					PublicVariables.SQuitScene.back();
					PublicVariables.currentScene = PublicVariables.SceneType.MAIN;
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		
		attachChild(bntCancel);
		attachChild(bntOk);
		// Unlike the pause menu, these buttons are registered on the scene itself, so they take
		// input only while this scene is active.
		this.registerTouchArea(bntCancel);
		this.registerTouchArea(bntOk);
		return this;
	}

}
