/*
 * Builds the loss overlay: a background panel at a caller-chosen spot, a select button that
 * returns to level selection and a restart button that builds a new game scene. Both release
 * handlers work through static state in PublicVariables (level, camera, cached scenes, music
 * flags): they pop the current lose and game scenes, drop references to them and give the engine a
 * freshly created scene. setPosition turns a centre point into the panel's top-left corner; it
 * reads the background region, so it needs onLoadResources first, and it must run before
 * onCreateScene to affect placement. The scene draws no background of its own.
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
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class LoseScene extends BaseScene {
	public ButtonSprite ButtonSelect;
	public ButtonSprite ButtonRestar;

	private BitmapTextureAtlas gBitmapSelect_Restar;
	private TiledTextureRegion gbtnLoseSelect;
	private TiledTextureRegion gbtnLoseRestar;

	private BitmapTextureAtlas gBitmapBackground;
	private TiledTextureRegion gbgroundTextureRegion;

	/**
	 * Top-left corner of the panel; both buttons are positioned relative to it.
	 */
	public float pX, pY;
	
	public LoseScene(float pX, float pY,
			SimpleLayoutGameActivity pActivity, Engine pEngine) {
		super(pActivity, pEngine);
		this.pX = pX;
		this.pY = pY;
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/losescreen/");
		// bg view
		gBitmapBackground = new BitmapTextureAtlas(pActivity.getTextureManager(), 426, 640,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gbgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gBitmapBackground,
						pActivity.getApplicationContext(), "losescreen.png", 0, 0, 1, 1);
		// button Select
		gBitmapSelect_Restar = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 500, 110,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gbtnLoseSelect = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gBitmapSelect_Restar,
						pActivity.getApplicationContext(), "select.png", 0, 0,
						2, 1);

		// button Restar
		gbtnLoseRestar = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(gBitmapSelect_Restar,
						pActivity.getApplicationContext(), "restar.png", 0, 55,
						2, 1);

		// Loading comes after every region is created so the uploaded textures contain all the
		// images.
		gBitmapSelect_Restar.load();
		gBitmapBackground.load();
	}

	@Override
	public Scene onCreateScene() {
		final Scene loseScene = new Scene();
		final Sprite bg = new Sprite(pX, pY,
				gbgroundTextureRegion, pActivity.getVertexBufferObjectManager());

		// x centres the button on the panel; y uses the restart button's height: for a 640-tall
		// panel and 55-tall buttons, (640 - 55) / 3 + 10 = 205 below pY, against 146.25 for
		// restart.
		ButtonSelect = new ButtonSprite(pX + (gbgroundTextureRegion.getWidth() -gbtnLoseSelect.getWidth())/2,pY + (gbgroundTextureRegion.getHeight() - gbtnLoseRestar.getHeight()) / 3 + 10,gbtnLoseSelect,pActivity.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(
							final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						// The super call lets ButtonSprite switch between pressed and normal
						// frames; its result is ignored and true is returned, so the touch is
						// always consumed.
						super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);
						switch (pSceneTouchEvent.getAction())
						{
						case TouchEvent.ACTION_UP:
							// Level resources are freed, the change flag set, and the camera and
							// level HUD restored before the old scenes are popped and their
							// references cleared.
							PublicVariables.level.destroyResource();
							PublicVariables.changelevel = true;
							PublicVariables.mCamera.resetcameraposition();
							PublicVariables.mCamera.setHUD(PublicVariables.LevelScene.hud);
							PublicVariables.SLoseScene.back();							
							PublicVariables.SGameScene.back();
							PublicVariables.SLoseScene = null;
							PublicVariables.SGameScene = null;
							System.gc();
							// The level selection scene is rebuilt from scratch rather than
							// reused.
							PublicVariables.SLevelScene = PublicVariables.LevelScene.onCreateScene();
							PublicVariables.currentScene = PublicVariables.SceneType.LEVEL;
							pEngine.setScene(PublicVariables.SLevelScene);
							// Background music resumes only when music is enabled.
							if(PublicVariables.isMusic)
								PublicVariables.mBgMusic.play();
							break;
						}
						return true;
					}
		};
		ButtonRestar = new ButtonSprite(pX + (gbgroundTextureRegion.getWidth() -gbtnLoseRestar.getWidth())/2,pY + (gbgroundTextureRegion.getHeight() - gbtnLoseRestar.getHeight()) / 4,gbtnLoseRestar,pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				switch (pSceneTouchEvent.getAction())
			     {
			     case TouchEvent.ACTION_UP:
			    	 LoseScene.this.back();
			    	 // False here and true in the select handler tells the rest of the game
			    	 // whether the level is being changed or replayed.
			    	 PublicVariables.changelevel = false;
			    	 PublicVariables.SLoseScene.back();
			    	 PublicVariables.SGameScene.back();
			    	
			    	 PublicVariables.SLoseScene = null;
			         System.gc();
			         // SGameScene still refers to the old game scene at this point; its child
			         // scenes are cleared before the reference is replaced by a newly created one.
			         PublicVariables.SGameScene.clearChildScene();
			    	 PublicVariables.SGameScene = PublicVariables.GameScene.onCreateScene();		    	 
			    	 // The state is set to LOADLEVEL before the new game scene is handed to the
			    	 // engine.
			    	 PublicVariables.currentScene = PublicVariables.SceneType.LOADLEVEL;
			         pEngine.setScene(PublicVariables.SGameScene);			         
			     break;
			     }
			     return true;
			}
			
		};
		loseScene.attachChild(bg);
		loseScene.attachChild(ButtonRestar);
		loseScene.attachChild(ButtonSelect);

		// Attaching alone does not deliver touches; registering the areas is what makes
		// onAreaTouched fire.
		loseScene.registerTouchArea(ButtonRestar);
		loseScene.registerTouchArea(ButtonSelect);
		loseScene.setBackgroundEnabled(false);
		return loseScene;
	}
	
	@Override
	public void setPosition(float pX, float pY) {
		// Converts a centre to a top-left corner: a centre of (240, 400) with a 426x640 panel
		// gives (27, 80).
		this.pX = pX - gbgroundTextureRegion.getWidth() / 2;
		this.pY = pY - gbgroundTextureRegion.getHeight() / 2;
	}

}
