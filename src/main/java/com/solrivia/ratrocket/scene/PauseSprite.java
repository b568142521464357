/*
 * Builds the pause overlay as a sprite. The constructor loads five two-frame textures from
 * "gfx/pause/", then lays out resume, restart and quit buttons and sound and music toggles as
 * children, registering each one as a touch area on the given HUD. Every handler works through the
 * static state in PublicVariables. Resume goes back to the game, restart builds a new game scene
 * and switches the engine to it, and quit tears down the level and shows the main scene.
 * onLoadResources must run before createSprite, because the layout reads the regions it assigns.
 */
package com.solrivia.ratrocket.scene;

import android.util.Log;

import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class PauseSprite extends Sprite{
	private SimpleLayoutGameActivity pActivity;
	private ButtonSprite quit,restart,resume;
	private TiledSprite music,sound;
	private TiledTextureRegion BgPauseRegion;
	private Engine pEngine;
	private HUD hud;
	public boolean isCreate = false;
	public PauseSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, SimpleLayoutGameActivity pActivity, Engine mEngine, HUD hud) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		// The cast needs the passed region to be a TiledTextureRegion, or the constructor throws
		// ClassCastException.
		BgPauseRegion = (TiledTextureRegion) pTextureRegion;
		this.pActivity = pActivity;
		this.pEngine = mEngine;
		this.hud = hud;
		// The order matters: createSprite reads ResumeRegion and the other regions, which stay
		// null until onLoadResources assigns them.
		onLoadResources();
		createSprite();
	}
	private BitmapTextureAtlas ExitAtlas, RestartAtlas, ResumeAtlas, MusicAtlas, SoundAtlas;
	private TiledTextureRegion ExitRegion, RestartRegion, ResumeRegion, MusicRegion, SoundRegion;

	public void onLoadResources() {
		// The base path is a static setting on the factory, so any later asset load that does not
		// set it again also reads from "gfx/pause/".
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/pause/");
		// Exit button
		ExitAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 156, 110,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each button image is split into 2 columns by 1 row, which gives ButtonSprite two tiles:
		// one for the normal state and one for the pressed state.
		ExitRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(ExitAtlas, pActivity, "quit-button.png", 0,
						0,2,1);
		ExitAtlas.load();

		// Restart button
		RestartAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 156, 110,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		RestartRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(RestartAtlas, pActivity, "restart-button.png",
						0, 0,2,1);
		RestartAtlas.load();

		// Resume button
		ResumeAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 156, 110,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		ResumeRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(ResumeAtlas, pActivity, "resume-button.png",
						0, 0,2,1);
		ResumeAtlas.load();

		// Music button
		MusicAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 210, 77,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The music and sound images are split the same way; the toggles below treat tile 0 as on
		// and tile 1 as off.
		MusicRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(MusicAtlas, pActivity, "music.png",
						0, 0,2,1);
		MusicAtlas.load();

		// Sound button
		SoundAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 210, 77,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		SoundRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(SoundAtlas, pActivity, "sound.png",
						0, 0,2,1);
		SoundAtlas.load();
	}

	public void createSprite(){
		float startPointY = 200f; 
		float paddingbutton = 10f;
		
		// This centres the resume button horizontally on the camera, and its top sits at 200 + 10
		// = 210.
		float ButtonX = PublicVariables.mCamera.getCenterX() - ResumeRegion.getWidth()/2;
		float ButtonY = startPointY+paddingbutton;
		resume = new ButtonSprite(ButtonX, ButtonY, ResumeRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch(action){
				case TouchEvent.ACTION_DOWN:
					// Hiding the advertisement is posted to Android's UI thread, because it
					// changes a view from inside an engine touch callback.
					pActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (PublicVariables.mAdvertisement != null) {
								PublicVariables.mAdvertisement.hideAdvertisement();
							}
						}
					});
					break;
				case TouchEvent.ACTION_UP:
					// Closes the pause scene and resumes the rocket sound; the flying loop resumes
					// only when music is on. The camera HUD then goes back to the game scene's HUD
					// so its controls get input again.
					PublicVariables.PauseScene.back();
					
					//Clear memory
					System.gc();
					PublicVariables.mSoundRocketOn.resume();
					if (PublicVariables.isMusic) {
						PublicVariables.mFlying.resume();
					}
					
					//End clear memory
					
					PublicVariables.mCamera.setHUD(PublicVariables.GameScene.hud);
					PublicVariables.currentScene = PublicVariables.SceneType.GAME;
					// Logs the vertex buffer manager's heap, GPU heap and native heap byte sizes
					// under the tag "destroy".
					Log.i("destroy","heap before Pause: "+getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		// Restart sits 60 px right of resume's x and quit sits 60 px left of it, both one padding
		// below resume, so they form a row under it.
		restart = new ButtonSprite(ButtonX+60, resume.getY()+resume.getHeight()+paddingbutton, RestartRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch(action){
				case TouchEvent.ACTION_DOWN:
					pActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (PublicVariables.mAdvertisement != null) {
								PublicVariables.mAdvertisement.hideAdvertisement();
							}
						}
					});
					break;
				case TouchEvent.ACTION_UP:
					// The camera is reset and both the pause and game scenes are closed before the
					// reference is dropped and a new game scene is created. currentScene becomes
					// LOADLEVEL, and changelevel and loadresourcelevelcomplete are cleared before
					// the engine switches to the new scene.
					PublicVariables.mCamera.resetCameraZoom();
					PublicVariables.mCamera.resetcameraposition();
					PublicVariables.PauseScene.back();
					PublicVariables.SGameScene.clearChildScene();
					PublicVariables.SGameScene.back();
					
					//Clear memory
					PublicVariables.SGameScene = null;
					System.gc();
					//End clear memory
					
					PublicVariables.SGameScene = PublicVariables.GameScene.onCreateScene();
					PublicVariables.currentScene = PublicVariables.SceneType.LOADLEVEL;
					 PublicVariables.changelevel = false;
					 PublicVariables.GameScene.loadresourcelevelcomplete = false;
					pEngine.setScene(PublicVariables.SGameScene);
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		quit = new ButtonSprite(ButtonX-60, resume.getY()+resume.getHeight()+paddingbutton, ExitRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch(action){
				case TouchEvent.ACTION_DOWN:
					pActivity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (PublicVariables.mAdvertisement != null) {
								PublicVariables.mAdvertisement.hideAdvertisement();
							}
						}
					});
					break;
				case TouchEvent.ACTION_UP:
					// Level resources are destroyed only when a level exists, and background music
					// restarts only if music is enabled.
					if (PublicVariables.level != null) {
						PublicVariables.level.destroyResource();
						PublicVariables.GameScene.loadresourcelevelcomplete = false;
						if (PublicVariables.isMusic) {
							PublicVariables.mBgMusic.play();
						}
					}
					PublicVariables.SGameScene.back();
					PublicVariables.SGameScene = null;
					//Clear memory
					System.gc();
					//End clear memory
					
					PublicVariables.mCamera.resetcameraposition();
					PublicVariables.mCamera.resetCameraZoom();
					// Clearing the HUD removes the pause controls from the camera before the main
					// scene is shown.
					PublicVariables.mCamera.setHUD(null);
					// The main scene is reused when it already exists and is created only the
					// first time it is needed.
					if (PublicVariables.SMainScene == null) {
						PublicVariables.SMainScene = PublicVariables.MainScene.onCreateScene();
					}
					PublicVariables.currentScene = PublicVariables.SceneType.MAIN;
					pEngine.setScene(PublicVariables.SMainScene);
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		// The sound toggle sits 70 px left of the button column's x (10 - 80) and one padding
		// below quit. The music toggle is placed to its right with a 30 px gap.
		sound =  new TiledSprite(ButtonX+paddingbutton-80, quit.getY()+quit.getHeight()+paddingbutton, SoundRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch(action){
				case TouchEvent.ACTION_UP:
					// The tile and PublicVariables.isSound flip together on each touch-up, so tile
					// 1 always shows the off state.
					if (this.getCurrentTileIndex() == 0) {
						this.setCurrentTileIndex(1);
						PublicVariables.isSound = false;
					}else{
						this.setCurrentTileIndex(0);
						PublicVariables.isSound = true;
					}
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		music = new TiledSprite(sound.getX()+sound.getWidth()+paddingbutton+20, quit.getY()+quit.getHeight()+paddingbutton, MusicRegion, pActivity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				int action = pSceneTouchEvent.getAction();
				switch(action){
				case TouchEvent.ACTION_UP:
					// Turning music off pauses the level's music, when it has any, and the flying
					// loop. Turning it on plays both and sets isMusic back to true.
					if (this.getCurrentTileIndex() == 0) {
						if (PublicVariables.level.mMusic != null)
							PublicVariables.level.mMusic.pause();
						PublicVariables.mFlying.pause();
						this.setCurrentTileIndex(1);
						PublicVariables.isMusic = false;
					}else{
						PublicVariables.mFlying.play();
						if (PublicVariables.level.mMusic != null)
							PublicVariables.level.mMusic.play();
						this.setCurrentTileIndex(0);
						PublicVariables.isMusic = true;
					}
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		// Both toggles start on tile 0, so these lines make the icons match flags that were
		// switched off earlier.
		if(PublicVariables.isMusic == false) music.setCurrentTileIndex(1);
		if(PublicVariables.isSound == false) sound.setCurrentTileIndex(1);
		attachChild(resume);
		attachChild(restart);
		attachChild(quit);
		attachChild(sound);
		attachChild(music);

		// The controls are registered on the HUD rather than on a scene, so they receive touches
		// while this HUD is set on the camera.
		hud.registerTouchArea(resume);
		hud.registerTouchArea(restart);
		hud.registerTouchArea(quit);
		hud.registerTouchArea(sound);
		hud.registerTouchArea(music);

	}
}
