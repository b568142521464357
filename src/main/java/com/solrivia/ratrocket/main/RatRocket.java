/*
 * Android activity that hosts the AndEngine game. It sets up a portrait camera and the engine,
 * builds a pause HUD, and shows a load scene. After a three-second timer it builds the other scene
 * controllers and switches to the main menu. The controllers, camera, physics world, sounds and
 * the currentScene marker are static fields in PublicVariables, which this activity reads and
 * writes. The back key handles navigation by switching on currentScene. Pause and resume silence
 * and restore music, and resume forces a running game into the pause overlay.
 */
package com.solrivia.ratrocket.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.SensorManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.solrivia.ratrocket.base.PublicFunctions;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.scene.GameScene;
import com.solrivia.ratrocket.scene.GoldScene;
import com.solrivia.ratrocket.scene.LevelScene;
import com.solrivia.ratrocket.scene.LoadScene;
import com.solrivia.ratrocket.scene.LoseScene;
import com.solrivia.ratrocket.scene.MainScene;
import com.solrivia.ratrocket.scene.PauseScene;
import com.solrivia.ratrocket.scene.PauseSprite;
import com.solrivia.ratrocket.scene.QuitScene;
import com.solrivia.ratrocket.scene.ShopScene;
import com.solrivia.ratrocket.scene.VictoryScene;
import com.solrivia.ratrocket.util.CameraRocket;
import com.solrivia.ratrocket.util.ScreenAdvertisement;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class RatRocket extends SimpleLayoutGameActivity{

	/**
	 * HUD holding the full-screen pause sprite; built once in onCreateResources and installed on
	 * the camera whenever a game is paused from the back key or from onResume.
	 */
	private HUD hudPause;
	/**
	 * Camera scene created in onCreateScene with its background disabled, so whatever lies beneath
	 * it stays visible.
	 */
	private CameraScene mPauseScene;
	private PauseSprite pSprite; 
	/**
	 * Loading screen controller; its scene is returned first from onCreateScene and destroyed once
	 * the main menu is on screen.
	 */
	private LoadScene LoadScene;
	private TiledTextureRegion BgPauseRegion;

	
	@Override
	public EngineOptions onCreateEngineOptions()
	{		
		// The camera is stored globally because the scenes and the key handler re-centre it and
		// swap its HUD later.
		PublicVariables.mCamera = new CameraRocket(0, 0, PublicVariables.CAMERA_WIDTH, PublicVariables.CAMERA_HEIGHT,155,155,1);
		// The first argument requests full screen; FillResolutionPolicy stretches the camera area
		// to cover the whole surface without keeping the aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), PublicVariables.mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// SCREEN_DIM keeps the device awake while the engine runs but lets the display dim.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_DIM);
		return engineOptions;
	}
    @Override
	protected void onCreateResources(){

            //   init the buffer scene base
            PublicVariables.resources =getResources();

            // The base path sticks for every later asset load until reset, so any later loader
            // reading another folder must set its own path.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/pause/");
            // A 425x637 atlas holds the single pause background image at offset 0,0.
            BitmapTextureAtlas BgAtlas = new BitmapTextureAtlas(getTextureManager(), 425, 637, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // One column by one row gives a tiled region with exactly one frame.
            this.BgPauseRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(BgAtlas, this, "bg.png", 0, 0, 1, 1);
            // Uploads the atlas to the GPU; without this the pause sprite would draw nothing.
            BgAtlas.load();
    	
	        hudPause= new HUD();
	        pSprite = new PauseSprite(0, 0, BgPauseRegion, getVertexBufferObjectManager(),this, mEngine, hudPause);
	        hudPause.attachChild(pSprite);
	        // Registering the sprite as a touch area is what lets taps on the pause screen reach
	        // it.
	        hudPause.registerTouchArea(pSprite);
	        PublicVariables.IDDevide = Settings.Secure.getString(this.getBaseContext().getContentResolver(),
	                Settings.Secure.ANDROID_ID);
	        // Trimmed of surrounding whitespace before other code reads the stored value.
	        PublicVariables.IDDevide = PublicVariables.IDDevide.trim();        
	}

    @Override
	protected Scene onCreateScene()
	{
		// FPSLogger writes the frame rate to the log at intervals.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Steps physics a fixed 30 times per second, with gravity of Earth strength along +y (down
		// the screen), body sleeping disabled, 3 velocity and 2 position iterations.
		PublicVariables.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, SensorManager.GRAVITY_EARTH), false,3,2);

		//   init the load scene  
		LoadScene= new LoadScene(this,this.mEngine);
		// Resources must be loaded before onCreateScene, which builds entities from them.
		LoadScene.onLoadResources();
		Scene pScene =LoadScene.onCreateScene();
		PublicVariables.currentScene = SceneType.LOAD;
		
		this.mPauseScene= new CameraScene(PublicVariables.mCamera);
		mPauseScene.setBackgroundEnabled(false);

		// Heap sizes are logged under the tag "destroy"; the 0, 1 and 2 markers tell the stages of
		// start-up apart.
		Log.i("destroy", "heap before: 0 "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
		
		// Fires once after 3 seconds while the load scene is displayed; the heavy resource loading
		// for all other scenes happens inside it.
		this.mEngine.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback(){
			public void onTimePassed(final TimerHandler pTimerHandler){
				// Removing the handler inside its own callback keeps the engine from updating it
				// again, so this setup runs only once.
				RatRocket.this.mEngine.unregisterUpdateHandler(pTimerHandler);	
				
				//   init the main scene 
				PublicVariables.MainScene = new MainScene(RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.MainScene.onLoadResources();
				
				//   init the level scene 
				PublicVariables.LevelScene = new LevelScene(RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.LevelScene.onLoadResources();
			
				//   init the game scene 
				PublicVariables.GameScene = new GameScene(RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.GameScene.onLoadResources();
			
				//   init the shop scene 
				PublicVariables.ShopScene = new ShopScene(RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.ShopScene.onLoadResources();
				
				//   init the lose scene 
				PublicVariables.LoseScene = new LoseScene(0,0, RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.LoseScene.onLoadResources();
				
				//   init the Victory scene 
				PublicVariables.VictoryScene = new VictoryScene(0,0, RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.VictoryScene.onLoadResources();
				
				//   init the Quit scene 
				PublicVariables.QuitScene = new QuitScene(RatRocket.this,RatRocket.this.mEngine);
				PublicVariables.QuitScene.onLoadResources();
				
				//   init the Gold Scene
				PublicVariables.GoldScene = new GoldScene(RatRocket.this, RatRocket.this.mEngine);
				PublicVariables.GoldScene.onLoadResources();
				
				//   init the Pause Scene
				PublicVariables.PauseScene = new PauseScene(RatRocket.this, RatRocket.this.mEngine);
				PublicVariables.PauseScene.onLoadResources();

				Log.i("destroy", "heap before: 1 "+RatRocket.this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+RatRocket.this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+RatRocket.this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
				
				// The main scene is set on the engine before the load scene is destroyed, so the
				// engine never points at a destroyed scene.
				PublicVariables.SMainScene = PublicVariables.MainScene.onCreateScene();
				PublicVariables.currentScene = SceneType.MAIN;
				RatRocket.this.mEngine.setScene(PublicVariables.SMainScene);				
				
				PublicFunctions.destroyScene(LoadScene);
				
				Log.i("destroy", "heap before: 2 "+RatRocket.this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+RatRocket.this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+RatRocket.this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
			}
		}));
		
		
		// The ad view belongs to the Android layout, so it must be touched on the UI thread rather
		// than the engine thread that runs this method.
		runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
		    	PublicVariables.mAdvertisement = new ScreenAdvertisement(RatRocket.this, R.id.adView);
				PublicVariables.mAdvertisement.showAdvertisement();
			}
		});
		// The load scene is what the engine shows first; the timer above replaces it.
		return pScene;
	}
	/**
	 * Returns to the main menu from shop, level, victory and lose. It hides the ad, re-centres the
	 * camera and reuses the cached menu scene, creating it only if none exists. It then clears the
	 * HUD so no game or shop overlay stays drawn over the menu.
	 */
	public void callCreateMainScene() {
	
		runOnUiThread(new Runnable() {
		      @Override 
		      public void run() 
		      {
		    	  // A fresh wrapper replaces the one stored globally, and later show and hide
		    	  // calls go through it.
		    	  PublicVariables.mAdvertisement = new ScreenAdvertisement(RatRocket.this,  R.id.adView);
		    	  PublicVariables.mAdvertisement.hideAdvertisement();
		      }
		});
	
		// Puts the camera centre at (CAMERA_WIDTH/2, CAMERA_HEIGHT/2), so the menu lines up with
		// the screen wherever the camera was left.
		PublicVariables.mCamera.setCenterDirect(PublicVariables.CAMERA_WIDTH/2, PublicVariables.CAMERA_HEIGHT/2);
		
		if (PublicVariables.SMainScene==null)
			PublicVariables.SMainScene = PublicVariables.MainScene.onCreateScene();	
		
		PublicVariables.mCamera.setHUD(null);		
		PublicVariables.currentScene = SceneType.MAIN;
		this.mEngine.setScene(PublicVariables.SMainScene);
	}
    @Override
    protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    AlertDialog.Builder builder;
	    switch(id) {
	    case 1:
		    builder = new AlertDialog.Builder(this);
		    // Not cancelable, so the back key cannot dismiss it; the player must pick Yes or No.
		    builder.setMessage("Do you sure exit!")
		           .setCancelable(false)
		           .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, int id) {
								// Exit the game
				    	   		RatRocket.this.finish();		
				    	   		System.gc();
		               }
		           })
		           .setNegativeButton("No", new DialogInterface.OnClickListener() {
		               public void onClick(DialogInterface dialog, int id) {
		                    // Cancelling only closes the dialog and leaves the game running.
		                    dialog.cancel();
		               }
		           });
		    dialog = builder.create();
		    return dialog;
		    
	    default:
	        dialog = null;
	    }
	        return dialog;
    }
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent){
		boolean handled = true;

		if (pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN){
			switch (PublicVariables.currentScene){
				case GAME:
					Log.i("destroy", "heap before B: "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
					// Until the level finishes loading its resources, back in a game is ignored.
					if (PublicVariables.GameScene.loadresourcelevelcomplete){
						// The isCreate flag makes sure the pause scene is built only once.
						if (!PublicVariables.PauseScene.isCreate)
			    		{
			    			PublicVariables.PauseScene.isCreate = true; 		
							PublicVariables.PauseScene.onCreateScene();
			    		}
				       // As a child scene with modal update and touch, the game stays drawn
				       // underneath while its updates and touch handling stop.
				       PublicVariables.SGameScene.setChildScene (PublicVariables.PauseScene, false, true, true);
				       PublicVariables.currentScene = SceneType.PAUSE;

				       this.runOnUiThread(new Runnable() {
						   public void run() {
							   if (PublicVariables.mAdvertisement!=null)
								PublicVariables.mAdvertisement.showAdvertisement();
						   }	
					   });
				       PublicVariables.mCamera.setHUD( this.hudPause );
				     
				       // currentScene was set to PAUSE just above, so this branch runs and pauses
				       // the rocket and flying sounds.
				       if (PublicVariables.currentScene == SceneType.GAME || PublicVariables.currentScene == SceneType.PAUSE)
				       {
				    	   PublicVariables.mSoundRocketOn.pause();
				    	   PublicVariables.mFlying.pause();
				       }
					}
					break;
				case LOAD: // dong cua so			
					// Back on the load screen closes the activity outright.
					this.finish();		
			    	System.gc();		    	  
					break;	
				case QUIT: // dong cua so			
			    	Log.i("destroy", "heap before: B "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
					// Back on the quit overlay closes it and leaves the player on the menu.
					PublicVariables.SQuitScene.back();
					System.gc();
			    	PublicVariables.currentScene= SceneType.MAIN;
			    	Log.i("destroy", "heap before: B "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
					break;								   
				case MAIN:
					Log.i("destroy", "heap before: B "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
					// The quit scene is created on first use and cached for later presses.
					if (PublicVariables.SQuitScene == null) 
			    		PublicVariables.SQuitScene = PublicVariables.QuitScene.onCreateScene();
			    	PublicVariables.currentScene= SceneType.QUIT;
			    	// Shows the quit overlay as a child of the menu, which stays drawn underneath.
			    	PublicVariables.SMainScene.setChildScene (PublicVariables.SQuitScene, false, true, true);	
			    	Log.i("destroy", "heap before: B "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
							   
					break;
				case SHOP:
					this.callCreateMainScene();
					break;
				case GOLDBUY:
					// Back from the gold purchase screen returns to the shop; its HUD is restored
					// first and its scene is built only if not yet cached.
					PublicVariables.mCamera.setHUD(PublicVariables.ShopScene.hud);
					
					if (PublicVariables.SShopScene == null)
			    		PublicVariables.SShopScene = PublicVariables.ShopScene.onCreateScene();	
					
					PublicVariables.currentScene = SceneType.SHOP;
					this.mEngine.setScene(PublicVariables.SShopScene);			
							   
					break;
				case LEVEL:
					this.callCreateMainScene();
					break;
				case VICTORY:
					// The victory case restarts background music with play, while the lose case
					// below continues it with resume.
					if (PublicVariables.isMusic){
						PublicVariables.mSoundVictory.stop();
						PublicVariables.mBgMusic .play();
					}
					this.callCreateMainScene();
					break;
			    case	LOSE:
			    	if (PublicVariables.isMusic) {
			    		PublicVariables.mSoundFail.stop();
			    		PublicVariables.mBgMusic.resume();
			    	}
					this.callCreateMainScene();
					break;
				case PAUSE:
					// Leaves the pause overlay. It hides the ad, removes the child scene, resumes
					// the rocket sound, puts back the game HUD and marks the state as GAME again.
					this.runOnUiThread(new Runnable() {
						public void run() {
							if (PublicVariables.mAdvertisement!=null)
							{
								PublicVariables.mAdvertisement.hideAdvertisement();
							}
						}	
					});
			    	PublicVariables.PauseScene.back();
			    	System.gc();
					PublicVariables.mSoundRocketOn.resume();
			    	PublicVariables.mCamera.setHUD( PublicVariables.GameScene.hud );
			    	PublicVariables.currentScene = SceneType.GAME;
			    	Log.i("destroy", "heap before B: "+this.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+this.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());

					break;
																   	  
					
				default:
					break;
				}	
		}else if ((pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN)||(pKeyCode == KeyEvent.KEYCODE_HOME && pEvent.getAction() == KeyEvent.ACTION_DOWN)) {

		} else {
			// Keys not handled above keep the superclass behaviour and its return value.
			handled =super.onKeyDown(pKeyCode, pEvent);
		}
		return handled;	
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	
		// Each sound is checked for null and release first, because the app can pause before the
		// load timer has created them or after they were released.
		if (PublicVariables.mBgMusic!=null && !PublicVariables.mBgMusic.isReleased())
			PublicVariables.mBgMusic.pause();
		if (PublicVariables.level!=null){
			if (PublicVariables.level.mMusic!=null	&& !PublicVariables.level.mMusic.isReleased()){
				PublicVariables.level.mMusic.pause();
			}
		}
		if (PublicVariables.mFlying!=null)
			if (!PublicVariables.mFlying.isReleased())
			{
				PublicVariables.mFlying.pause();
			}
		
		if (PublicVariables.mSoundRocketOn!=null)
			if (!PublicVariables.mSoundRocketOn.isReleased())
			{
				PublicVariables.mSoundRocketOn.pause();
			}						
	}
	
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}
		
	@Override
	protected synchronized void onResume(){
		super.onResume();
		if (PublicVariables.currentScene ==SceneType.GAME && PublicVariables.PauseScene!=null){
			if (!PublicVariables.PauseScene.isCreate)
    		{
    			PublicVariables.PauseScene.isCreate = true; 		
				PublicVariables.PauseScene.onCreateScene();
    		}
		    PublicVariables.SGameScene.setChildScene (PublicVariables.PauseScene, false, true, true);
		    PublicVariables.currentScene = SceneType.PAUSE;
			PublicVariables.mCamera.setHUD( this.hudPause );

		}

	       if (PublicVariables.isMusic){
		    	// After the block above, a running game is already PAUSE, so only menu and
		    	// game-related music is restored here. The rocket sound stays paused until the
		    	// PAUSE back case resumes it.
		    	if (PublicVariables.currentScene ==  SceneType.MAIN && !PublicVariables.mBgMusic.isReleased())
	        		PublicVariables.mBgMusic.resume();
		    	else if ((PublicVariables.currentScene ==  SceneType.PAUSE ||PublicVariables.currentScene == SceneType.GAME)
		    			&& PublicVariables.GameScene.loadresourcelevelcomplete&&PublicVariables.level!=null)
	   	    	{
		    		 // Level music is optional, while mFlying is resumed without a null check.
		    		 if (PublicVariables.level.mMusic!=null)
		    			 PublicVariables.level.mMusic.resume();
			
		            PublicVariables.mFlying.resume();
	   	    	}
		   }
	}
	@Override
	public void onStop(){
		super.onStop();
	}
	
	@Override
	public void onStart(){
		super.onStart();
	}
		
	@Override
	public void onRestart(){
		super.onRestart();
	}
	@Override
	protected int getLayoutID() {
		// The layout must contain both the render surface view named below and the adView used for
		// advertisements.
		return R.layout.main;
	}
	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.game_rendersurfaceview;
	}
}
