/*
 * Runs one level of the game, from the loading splash to the victory or lose scene.
 * onLoadResources loads textures once. Each onCreateScene call resets the per-run fields, builds a
 * new physics world, scene and HUD, and schedules a two-second timer that loads the level, adds
 * walls, plane and camera setup, and then swaps the scene in. The first touch on the plane plays a
 * countdown, adds two rocket buttons, and registers checkallgame, which runs the level clock, gold
 * and energy bar, item pickup and the destination check. Box2D contacts go through
 * createContactListener, and handlers from getCollisionUpdateHandler carry out the deletions and
 * the lose scene. totalTimeLevel, flyTime, the hit obstacle fields and the rocket speeds are
 * shared by these callbacks, and totalTimeLevel of -1 means the clock is stopped.
 */
package com.solrivia.ratrocket.scene;

import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.solrivia.ratrocket.base.BaseObject;
import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.UserLevel;
import com.solrivia.ratrocket.classitem.TopGameScreen;
import com.solrivia.ratrocket.level.level;
import com.solrivia.ratrocket.main.DynamicObstacles;
import com.solrivia.ratrocket.main.Item;
import com.solrivia.ratrocket.main.ItemOfShop;
import com.solrivia.ratrocket.main.Plane;
import com.solrivia.ratrocket.main.StaticObstacles;
import com.solrivia.ratrocket.util.ShapeLibrary;
import com.solrivia.ratrocket.util.UserLibrary;

import java.text.DecimalFormat;
import java.util.Iterator;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as its own scene-touch, area-touch, scroll and pinch-zoom listener. The detectors and
 * listeners that call these methods are only wired up inside the delayed level-load timer, so none
 * of them fire while the splash is showing.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener, ScrollDetector.IScrollDetectorListener, PinchZoomDetector.IPinchZoomDetectorListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final float ZOOM_MAX 	= 1f, ZOOM_MIN = 0.7f;
	// ===========================================================
	// Fields
	// ===========================================================
	private PinchZoomDetector mPinchZoomDetector;
	/**
	 * Zoom factor captured when a pinch begins. Each pinch step multiplies this saved value rather
	 * than the current zoom, so the scale does not compound from frame to frame.
	 */
	private float mPinchZoomStartedCameraZoomFactor;
	private SurfaceScrollDetector mScrollDetector;
	/**
	 * Rebuilt on every onCreateScene. It is handed to the camera only after the level loads, and
	 * it is set back to null when the victory or lose scene is shown.
	 */
	public HUD hud;

	// controll scene
	Rectangle ground, roof, left, right;
	/**
	 * The left and right rocket buttons. They exist only after the countdown ends, and the
	 * fuel-out, crash and destination paths all unregister them from the HUD.
	 */
	BaseObject control1,control2;
	
	// Resources 
	private BitmapTextureAtlas planeTextureAtlas;
	private TiledTextureRegion planeTextureRegion;

	private BitmapTextureAtlas fuelexpiredAtlas;
	private TiledTextureRegion fuelexpiredRegion;

	private BitmapTextureAtlas rocketTextureAtlas;

	private BitmapTextureAtlas letGoAtlas;
	private TiledTextureRegion letGoRegion;
	
	private BitmapTextureAtlas rocketcontrolAtlas;
	private TiledTextureRegion rocketcontrolRegion;
	
	private BitmapTextureAtlas planecontrolAtlas;
	private TiledTextureRegion planecontrolRegion;

	/**
	 * Created once per resource load and reused across runs. onCreateScene detaches it first
	 * whenever a previous scene still holds it, because an AndEngine entity can have only one
	 * parent.
	 */
	public AnimatedSprite effectSprite;
	
	//splash scene
	private ITiledTextureRegion splashTextureRegion;
	private TextureRegion bgsplashTextureRegion;
	private AnimatedSprite splashSprite,fuelexpired,letgo;
	
	float planeCenter = 0;
	Plane plane;
	/**
	 * Tile indices looped while a rocket button is held. Tile 0 is the idle frame that the button
	 * release and the stop paths set back.
	 */
	private int[] rocketanimation = {1, 2, 3};
	/**
	 * isStart turns true on the first area touch, so the countdown runs only once per run. Until
	 * then, any scene touch drops the camera chase so the map can be panned. isDown1 and isDown2
	 * record which rocket button is held, which pairs each release with a press.
	 */
	private boolean isStart = false,isDown1=false,isDown2=false;
	
	private TopGameScreen toplayer;
	/**
	 * counter collects a fixed 0.02 per update until it reaches 0.1. processbar is the full width
	 * of the energy bar, read once just after the top menu is built.
	 */
	private float counter,processbar;
	//camera scrolling
	private float scrollStartX, scrollStartY, scrollEndX, scrollEndY;
	private float mapwidth,mapheight;
	private Scene gameScene;
	
	private int totalGoldLevel;
	/**
	 * Seconds of level time elapsed. It is -1 before the countdown ends and after fuel-out or a
	 * crash, and checkallgame only advances it while it is 0 or more.
	 */
	private float totalTimeLevel=-1;
	/**
	 * Formats time with at most one decimal digit. For example, 3.14 shows as "3.1" and 3.0 shows
	 * as "3".
	 */
	private DecimalFormat df = new DecimalFormat("#.#");
	
	private UserLibrary uslbr;
	/**
	 * The stored record for the selected level, read before play starts. The victory path compares
	 * the new stars and gold against it to decide whether to save.
	 */
	private UserLevel userlevelold; 
	
	private IUpdateHandler checkallgame;
	public boolean loadresourcelevelcomplete;
	/**
	 * setfuelexpired makes the fuel-out sound and animation start once, even though the time-up
	 * branch runs on every step. fuelexpiredfinish is set by the animation listener and triggers
	 * the teardown on the next step.
	 */
	private boolean setfuelexpired,fuelexpiredfinish;
	/**
	 * Starts at 1 and is replaced from the level's time once the level loads. It reaches 0 only in
	 * the fuel-out teardown.
	 */
	private int flyTime = 1;
	/**
	 * 5 is the idle rocket speed and 20 is the speed while a button is held. Each button handler
	 * switches between the two values.
	 */
	private float speedRocket0=5,speedRocket1=5;

	/**
	 * The obstacles the contact listener marked for removal. They stay set across frames until the
	 * collision handler has destroyed them, and the static one is also detached.
	 */
	private StaticObstacles hitStaticObstacle;
	private DynamicObstacles hitDynamicObstacle;
	// ===========================================================
	// Constructors
	// ===========================================================
	public GameScene(SimpleLayoutGameActivity pActivity,Engine pEngine) 
	{
		super(pActivity,pEngine);
	}
	/**
	 * Must run before onCreateScene, which uses these regions and sprites. The asset base path is
	 * set first, so every createFromAsset call below resolves under gfx/gamescreen/. Each atlas is
	 * loaded right after its region is cut.
	 */
	@Override
	public void onLoadResources() 
	{
		//Texture
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gamescreen/");
		
		planeTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 1974, 632, TextureOptions.BILINEAR);
		planeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(planeTextureAtlas, pActivity, "plane.png", 0, 0, 7, 4);
		planeTextureAtlas.load();
		
		rocketTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 200, 148, TextureOptions.BILINEAR);
		// The rocket region goes into PublicVariables rather than a field, so code outside this
		// class, such as the plane's rockets, can reach it.
		PublicVariables.rocketTiledTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rocketTextureAtlas, pActivity, PublicVariables.ROCKET1_NAME+".png", 0, 0, 4, 1);
		rocketTextureAtlas.load();
		
		letGoAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 1500, 1350, TextureOptions.BILINEAR);
		// The countdown has 10 by 6, or 60, frames. At 30 ms each in onAreaTouched, one loop takes
		// about 1.8 seconds before the loop-finished callback starts the flight.
		letGoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(letGoAtlas, pActivity, "countdown.png", 0, 0, 10, 6);
		letGoAtlas.load();
		
		rocketcontrolAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 238, 101, TextureOptions.BILINEAR);
		rocketcontrolRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(rocketcontrolAtlas, pActivity, "rocketcontrol.png", 0, 0, 2, 1);
		rocketcontrolAtlas.load();
		
		planecontrolAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 425, 100, TextureOptions.BILINEAR);
		planecontrolRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(planecontrolAtlas, pActivity, "planecontrol.png", 0, 0, 1, 1);
		planecontrolAtlas.load();
		
		fuelexpiredAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 580, 31, TextureOptions.BILINEAR);
		// Two frames of the fuel-out banner. They are animated at 100 ms per frame with a loop
		// count of 10 when time runs out.
		fuelexpiredRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(fuelexpiredAtlas, pActivity, "fuelexpired.png", 0, 0, 2, 1);
		fuelexpiredAtlas.load();
		// splash screen
		BitmapTextureAtlas splashAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 1500, 161, TextureOptions.BILINEAR);
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(splashAtlas, pActivity, "loadicon.png", 0, 0, 5, 1);
		splashAtlas.load();
		
		BitmapTextureAtlas bgsplashAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 425, 637, TextureOptions.BILINEAR);
		bgsplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bgsplashAtlas, pActivity, "loadlevel.png", 0, 0);
		bgsplashAtlas.load();
		
		BitmapTextureAtlas effectAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 1416, 1407, TextureOptions.BILINEAR);
		TiledTextureRegion effectTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(effectAtlas, pActivity, "effect.png", 0, 0, 3, 3);
		effectAtlas.load();
		
		//load top game scene
		toplayer = new TopGameScreen();
		toplayer.loadResource(pActivity, pEngine);
		
		// The shape library is kept in PublicVariables and opened from data/objects.xml, so code
		// outside this class can use the physics shapes it holds.
		PublicVariables.physicsEditorShapeLibrary = new ShapeLibrary();
		PublicVariables.physicsEditorShapeLibrary.open(pActivity, "data/objects.xml");
		
		effectSprite = new AnimatedSprite(0, 0, effectTextureRegion, pActivity.getVertexBufferObjectManager());
	}
	/**
	 * Returns right away with only the splash and background. The level content, plane, walls and
	 * listeners are added by the two-second timer, which also calls pEngine.setScene on the same
	 * gameScene.
	 */
	@Override
	public Scene onCreateScene() 
	{
		PublicVariables.currentScene = PublicVariables.SceneType.LOADLEVEL;
		
		if(effectSprite.hasParent())
		{
			effectSprite.detachSelf();
		}
		
		// A new world is built for each run: 30 fixed steps per second, gravity of one Earth g
		// along positive y (down in AndEngine), no sleeping, 3 velocity iterations and 2 position
		// iterations.
		PublicVariables.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, SensorManager.GRAVITY_EARTH), false,3,2);
		// Resets the run state, so a replay starts with no gold, a stopped clock, both rockets at
		// idle speed and no pending obstacle hits.
		totalGoldLevel = 0;
		totalTimeLevel=-1;
		counter = 0;
		isStart = false;
		isDown1=false;
		isDown2=false;
		hitStaticObstacle=null;
		hitDynamicObstacle=null;
		fuelexpiredfinish=false;
		setfuelexpired=false;
		speedRocket0=5;
		speedRocket1=5;
		
		PublicVariables.mCamera.resetcameraposition();
		//reset game scene
		if (gameScene != null) 
		{ 
			// Dropping the reference lets the old scene be collected. System.gc only hints to the
			// runtime and does not force collection.
			gameScene = null;
			System.gc();
		}
		gameScene = new Scene();
		
		Log.i("destroy","heap before 0: "+pActivity.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+pActivity.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+pActivity.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
		// add background
		this.initSplashScene();
		
		SpriteBackground bgload = new SpriteBackground(new Sprite(0, 0, bgsplashTextureRegion,pActivity.getVertexBufferObjectManager()));
		gameScene.setBackground(bgload);
		//add game top layer
		hud = new HUD();
		// A control keeps its touch until the finger lifts, even off it, so a held rocket always
		// gets its release.
		hud.setTouchAreaBindingOnActionDownEnabled(true);
		uslbr = new UserLibrary();
		userlevelold = new UserLevel();
		// levelSelect is clamped before the level's record is read.
		if(PublicVariables.levelSelect > PublicVariables.levelEnd)
		{
			PublicVariables.levelSelect = PublicVariables.levelEnd;
		}
		userlevelold= uslbr.getUserLevelInfor(PublicVariables.levelSelect);
		
		toplayer.createTopMenu(pActivity.getVertexBufferObjectManager(), hud,0,0);
		// Read after createTopMenu so the bar already exists. This width stands for a full tank in
		// the energy formula.
		processbar=toplayer.EnergyProcess.getWidth();
		toplayer.bestGold.setText("Best: "+userlevelold.bestgold); 
		
		// Registered on the engine rather than the scene, and it unregisters itself on its first
		// call, so the level loads exactly once, two seconds after the splash appears.
		pEngine.registerUpdateHandler(new TimerHandler(2,new ITimerCallback() 
		{
			  @Override
			  public void onTimePassed(final TimerHandler pTimerHandler) 
			  {
                  // Android views may only be touched on the UI thread, so hiding the ad is posted
                  // there from the engine's update thread.
                  pActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (PublicVariables.mAdvertisement != null ) {
								PublicVariables.mAdvertisement.hideAdvertisement();
								}
							}
					});
				  pEngine.unregisterUpdateHandler(pTimerHandler);
				  // When changelevel is false, the level object already in PublicVariables and its
				  // loaded resources are reused.
				  if(PublicVariables.changelevel)
				  {
					  PublicVariables.level = new level(pActivity,PublicVariables.levelSelect);
					  PublicVariables.level.loadResourceLevel();
				  }
				  loadresourcelevelcomplete=true;
				  PublicVariables.level.createScene(gameScene);
				  // Restarts the level music from the beginning, but only when music is enabled
				  // and the track is not already playing.
				  if(PublicVariables.isMusic && PublicVariables.level.mMusic!=null && !PublicVariables.level.mMusic.isPlaying())
					  {
					  	PublicVariables.level.mMusic.seekTo(0);
					  	PublicVariables.level.mMusic.resume();
	            	 }
				  // flyTime is the level time in milliseconds. The rocket controls treat 0 as
				  // the plane having stopped, which the fuel-out teardown sets.
				  flyTime = PublicVariables.level.level.time * 1000;
				  mapwidth = PublicVariables.level.level.mapwidth;
				  mapheight = PublicVariables.level.level.mapheight;
				  setWall();
				  // Both sprites are centred on the camera: for example, x = CAMERA_WIDTH/2 minus
				  // half the region width. letgo is attached only on the first touch, while
				  // fuelexpired is attached now but kept invisible at alpha 0.
				  letgo = new AnimatedSprite(PublicVariables.CAMERA_WIDTH / 2 - letGoRegion.getWidth()/2, PublicVariables.CAMERA_HEIGHT / 2 - letGoRegion.getHeight()/2, letGoRegion,pActivity.getVertexBufferObjectManager());
				  fuelexpired = new AnimatedSprite(PublicVariables.CAMERA_WIDTH / 2 - fuelexpiredRegion.getWidth()/2, PublicVariables.CAMERA_HEIGHT / 2 - fuelexpiredRegion.getHeight()/2, fuelexpiredRegion,pActivity.getVertexBufferObjectManager());
				  hud.attachChild(fuelexpired);
				  fuelexpired.setAlpha(0);
				  PublicVariables.mCamera.setHUD(hud);
				  
				  // Walls are added first, then the plane at the level's start point. After that
				  // the camera is bounded to the map and set to chase the plane.
				  addplane(PublicVariables.level.level.pStartx,PublicVariables.level.level.pStarty);
				  PublicVariables.level.adduseacid();
				  
				  PublicVariables.mCamera.setBounds(0, 0, mapwidth,  mapheight);
				  PublicVariables.mCamera.setMaxVelocityY(600);
				  PublicVariables.mCamera.setZoomFactor(ZOOM_MIN);
				  PublicVariables.mCamera.setBoundsEnabled(true);
				  PublicVariables.mCamera.setChaseEntity(plane);
				  // The listener is set on the world created at the top of this method, so it only
				  // sees contacts from this run.
				  PublicVariables.mPhysicsWorld.setContactListener(createContactListener());
				  PublicVariables.currentScene = PublicVariables.SceneType.GAME;
				  
				  checkallgame = new IUpdateHandler() 
				  	{public Item old;
				  	@Override public void reset() {}
				  	@Override public void onUpdate(final float pSecondsElapsed) 
				  	{
				  		//checkGold
				  		if(totalTimeLevel>=0)
				  		{
				  			// Adds a fixed 0.02 per update and ignores pSecondsElapsed. After
				  			// about five updates, counter (about 0.1) is added to the clock, so
				  			// level time follows the update rate rather than wall time.
				  			counter +=0.02;
				  			if(counter>=0.1)
				  			{
				  				totalTimeLevel += counter;
				  				float energyWidth;
				  				int GoldofTime;
				  				// Time is up. Both rockets and the plane stop, and the buttons
				  				// stop taking touches. This branch repeats on every 0.1 step until
				  				// the banner animation has finished.
				  				if(totalTimeLevel>=PublicVariables.level.level.time)
				  				{
				  					energyWidth =0; 
				  					plane.Rockets[0].setCurrentTileIndex(0);
				  					plane.Rockets[1].setCurrentTileIndex(0);
				  					plane.Rockets[0].stop();
				  					plane.Rockets[1].stop();
				  					hud.unregisterTouchArea(control1);
				  					hud.unregisterTouchArea(control2);
				  					plane.stop();
					  				if(!setfuelexpired)
					  				{
					  					
					  					PublicVariables.mFuelOut.setLoopCount(3);
					  					PublicVariables.mFuelOut.play();
					  					setfuelexpired=true;
					  					fuelexpired.setAlpha(1);
					  					fuelexpired.animate(100,10, new AnimatedSprite.IAnimationListener() 
											{
												@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite,final int pInitialLoopCount) {}
												@Override public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite,final int pOldFrameIndex,final int pNewFrameIndex) {}
												@Override public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite,final int pRemainingLoopCount,final int pInitialLoopCount) {}
												@Override public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) 
												{
													fuelexpiredfinish = true;
													fuelexpired.stopAnimation();
												}
											});
					  				}
					  				// Runs one step after the banner finishes. Setting flyTime to
					  				// 0 makes both rocket buttons ignore presses. The handler then
					  				// unregisters itself, the destination is removed and the clock
					  				// is set to -1, and plane.delete is set.
					  				if(fuelexpiredfinish)
				  					{
					  					hud.detachChild(fuelexpired);
				  						flyTime = 0; 
			  							plane.Rockets[0].destroy();
			  							plane.Rockets[1].destroy();
			  							plane.animateBreak();
			  							gameScene.unregisterUpdateHandler(checkallgame);
			  							gameScene.detachChild(PublicVariables.level.destination);
			  							PublicVariables.level.destination=null;
			  							totalTimeLevel=-1;
			  							totalGoldLevel=0;
			  							toplayer.GoldNumber.setText(totalGoldLevel+"");
			  							toplayer.TimeNumber.setText("0.0");
			  							toplayer.EnergyProcess.setWidth(0);
			  							plane.delete=true;
				  					}
				  				}
				  				else
				  				{
				  					// The remaining share of the level time, scaled to the bar.
				  					// For example, time 20, elapsed 5 and processbar 200 give a
				  					// width of 150.
				  					energyWidth = ((PublicVariables.level.level.time-totalTimeLevel)*processbar)/PublicVariables.level.level.time;
				  					// Time earns 10 gold per second and is added to the gem gold.
				  					// For example, 5.0 seconds with 30 gem gold gives 80.
				  					GoldofTime=Math.round(10*totalTimeLevel);
				  					totalGoldLevel = plane.totalGoldofGem+GoldofTime;
				  					toplayer.TimeNumber.setText(df.format(totalTimeLevel));
					  				toplayer.GoldNumber.setText(totalGoldLevel+"");
				  				}
				  				toplayer.EnergyProcess.setWidth(energyWidth);
				  				toplayer.EnergyProcess.setX(toplayer.EnergyProcess.getX()+0.05f);
					  				// The whole counter, including any excess over 0.1, was
					  				// already added to the clock, so it restarts from 0.
					  				counter = 0;
					  			}
				  		}
				  		// Each item that overlaps the plane's area is moved toward the plane's
				  		// centre on every step. Only when it touches plane.center is it collected.
				  		if(!PublicVariables.level.items.isEmpty())
				  		{
				  			Iterator<Item> iitem = PublicVariables.level.items.iterator();
				  			Item item;
				  			while(iitem.hasNext())
				  			{
				  				item = iitem.next();
				  				if(plane.area.collidesWith(item))
				  				{
				  					item.fly(0.06f, item.getX(), plane.getX()+plane.getWidth()/2, item.getY(), plane.getY()+plane.getHeight()/2);
				  					
				  					if(item.collidesWith(plane.center))
				  					{
				  						// A GEM adds its gold to the plane. An ITEM is added to
				  						// plane.items for the contact listener to use as
				  						// protection, and its icon goes on the top layer.
				  						if(item.type.equals(PublicVariables.GEM) && !item.equals(old))
					  					{
					  						plane.addGold(item.Gold);
					  						old = item;
					  					}
					  					else
					  						if(item.type.equals(PublicVariables.ITEM)&& !item.equals(old))
						  					{
					  							
						  						plane.items.add(item);
						  						old = item;
						  						toplayer.addicon(item.name);
						  						PublicVariables.level.removeuseacid();
						  					}
						  				item.iSound.play();
						  				gameScene.detachChild(item);
						  				// Removed through the iterator, because removing from the
						  				// list directly inside this loop would throw
						  				// ConcurrentModificationException.
						  				iitem.remove();
				  					}
				  				}
				  			}
				  		}
				  		// Reaching the destination ends the run as a win. The clock is not reset
				  		// here, so totalGoldLevel keeps the last value shown.
				  		if (plane.head.collidesWith(PublicVariables.level.destination)) 
						{
				  			// Back is ignored until the victory scene shows.
				  			PublicVariables.currentScene = PublicVariables.SceneType.LOADLEVEL;
				  			gameScene.unregisterTouchArea(control1);
				  			gameScene.unregisterTouchArea(control2);
				  			plane.Rockets[0].setCurrentTileIndex(0);
		  					plane.Rockets[1].setCurrentTileIndex(0);
				  			plane.stop();
			  				// Making the body static stops the plane from moving while the
			  				// destination animation plays.
			  				plane.setType(BodyDef.BodyType.StaticBody);
				  			plane.stopAnimation();
				  			plane.Rockets[0].stop();
		  					plane.Rockets[1].stop();
				  			hud.unregisterTouchArea(control1);
				  			hud.unregisterTouchArea(control2);
			  				PublicVariables.mSoundRocketOn.stop();
			  				if(PublicVariables.level.mMusic!=null && PublicVariables.level.mMusic.isPlaying())
			  				{
			  					PublicVariables.level.mMusic.pause();
			  				}
							if(PublicVariables.mFlying.isPlaying())
							{
								PublicVariables.mFlying.pause();
							}
							if(PublicVariables.isMusic){
							//add victory music
							PublicVariables.mSoundVictory.play();}
							
							//set user level information
							UserLevel uslevel = new UserLevel();
							uslevel.id= PublicVariables.levelSelect+"";
							uslevel.unlock= PublicVariables.TRUE;
							uslevel.star = getStar(totalGoldLevel);
							uslevel.bestgold = totalGoldLevel;
							
							// Read before addGold below, so the victory scene gets the balance
							// without this level's gold.
							int totalGoldUser= uslbr.getGold();
							//CREATE VICTORY SCENE
							PublicVariables.mPhysicsWorld = new FixedStepPhysicsWorld(30, new Vector2(0, SensorManager.GRAVITY_EARTH), false,3,2);
							PublicVariables.VictoryScene.setGoldStar(uslevel.star,totalGoldLevel,totalGoldUser);
							// The record is saved only for more stars, or for the same stars with
							// more gold. For example, an old record of 2 stars and 300 gold is
							// replaced by 2 stars and 350, but not by 1 star and 500.
							if(uslevel.star>userlevelold.star)
							{
								uslbr.setUserLevelInfor(uslevel);	
							}
							else 
								if (uslevel.star==userlevelold.star)
								{
									if(uslevel.bestgold>userlevelold.bestgold)
									{
										uslbr.setUserLevelInfor(uslevel);	
									}
								}
							
							// This level's gold is always added to the user's total, whether or
							// not the record above was saved.
							uslbr.addGold(totalGoldLevel);
							// If the next level is still locked, it is unlocked with 0 stars, and
							// levelSelect moves to it and is saved as the last level. On the final
							// level, levelSelect goes past levelEnd and is clamped again in
							// onCreateScene.
							if(PublicVariables.levelSelect<PublicVariables.levelEnd)
							{
								uslevel = uslbr.getUserLevelInfor(PublicVariables.levelSelect+1);
								if(uslevel.unlock.toLowerCase().trim().equals(PublicVariables.FALSE))
								{
									uslevel.id = (PublicVariables.levelSelect+1)+"";
									uslevel.unlock = PublicVariables.TRUE;
									uslevel.star = 0;
									uslbr.setUserLevelInfor(uslevel);
								}
								uslbr.setLastLevel(++PublicVariables.levelSelect);
							}
							else if(PublicVariables.levelSelect==PublicVariables.levelEnd)
								PublicVariables.levelSelect++;
							
							// The handler unregisters itself so the destination check and the
							// saves above do not run again on the next frame.
							gameScene.unregisterUpdateHandler(this);
							System.gc();
							// The destination animation plays once (false means no loop), and the
							// victory scene is only shown after it has finished.
							PublicVariables.level.des.animate(100, false, new AnimatedSprite.IAnimationListener() 
							{
								@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite,final int pInitialLoopCount) {}
								@Override public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite,final int pOldFrameIndex,final int pNewFrameIndex) {}
								@Override public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite,final int pRemainingLoopCount,final int pInitialLoopCount) {}
								@Override public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) 
								{
									//set position victory scene
									PublicVariables.mCamera.resetcameraposition();PublicVariables.mCamera.resetCameraZoom();
									PublicVariables.VictoryScene.setPosition(PublicVariables.mCamera.getCenterX(), PublicVariables.mCamera.getCenterY());
									Log.i("destroy","heap before vitory: "+pActivity.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+pActivity.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+pActivity.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
									gameScene.back();
									System.gc();
									PublicVariables.SVictoryScene = PublicVariables.VictoryScene.onCreateScene();
									gameScene.unregisterUpdateHandler(checkallgame);
									// In AndEngine the three flags are modalDraw, modalUpdate and
									// modalTouch. The game scene keeps drawing behind the victory
									// scene but is no longer updated and gets no touches.
									gameScene.setChildScene(PublicVariables.SVictoryScene, false, true, true);
									PublicVariables.currentScene = PublicVariables.SceneType.VICTORY;
									  PublicVariables.mCamera.setHUD(null);
								}
								
							});
						}
				  	}
				  	// Gives 1 to 3 stars by the share of the level's best possible gold, scaled to
				  	// 0..10. For example, maxGold 500 and gold 400 give goldScore 8. That is 3 stars if
				  	// star2 < 8, otherwise 2 if star1 < 8.
				  	private int getStar(int totalGoldLevel) {
					int star = 1;
					// Uses the same formula as the in-play gold: every gem plus 10 gold per second
					// of the full level time.
					float maxGoldLevel =PublicVariables.level.level.totalgemgold+Math.round(PublicVariables.level.level.time*10);
					// If totalgemgold is 0 and time is 0, maxGoldLevel is 0 and goldScore becomes
					// Infinity or NaN. A NaN goldScore fails both comparisons and gives 1 star.
					float goldScore = totalGoldLevel*10/maxGoldLevel;
					if(goldScore>PublicVariables.level.level.star2)
					{
						star = 3;
					}
					else if (goldScore>PublicVariables.level.level.star1)
					{
						star = 2;
					}
					return star;
				}
				  				  	
				  }; 
				  // The touch listeners, detectors and physics stepping are only wired up now,
				  // after the level content exists. Registering the world as an update handler
				  // makes it step along with the scene.
				  gameScene.setOnSceneTouchListener(GameScene.this);
				  gameScene.registerUpdateHandler(PublicVariables.mPhysicsWorld);
				  gameScene.setOnAreaTouchListener(GameScene.this);
				  gameScene.setTouchAreaBindingOnActionMoveEnabled(true);
				  mScrollDetector = new SurfaceScrollDetector(GameScene.this);
				  mPinchZoomDetector = new PinchZoomDetector(GameScene.this);
				  pEngine.setScene(gameScene);
				}
			  }));
		
		// Shows the ad straight away while the splash runs. The timer above hides it again after
		// two seconds.
		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (PublicVariables.mAdvertisement != null ) {
					PublicVariables.mAdvertisement.showAdvertisement();
		
				}
			}
		});
		
		return gameScene;
	}
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,final ITouchArea pTouchArea,final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		switch(pSceneTouchEvent.getAction())
		{
			case TouchEvent.ACTION_DOWN:
				if(!isStart)
				{
					isStart=!isStart;
					hud.attachChild(letgo);
					PublicVariables.level.removetutorial(gameScene);
					letgo.animate(30,new AnimatedSprite.IAnimationListener() {
						@Override public void onAnimationStarted(AnimatedSprite pAnimatedSprite,final int pInitialLoopCount) {PublicVariables.mStartFly.play();}
						@Override public void onAnimationFrameChanged(final AnimatedSprite pAnimatedSprite,final int pOldFrameIndex,final int pNewFrameIndex) {}
						// When the countdown loop ends, the sprite is removed and the flight
						// starts: shop item icons are shown, the plane animates, the buttons are
						// placed, and the plane and both rockets fly.
						@Override public void onAnimationLoopFinished(final AnimatedSprite pAnimatedSprite,final int pRemainingLoopCount,final int pInitialLoopCount)
						{
							pAnimatedSprite.stopAnimation();
							hud.detachChild(pAnimatedSprite);
							setnumberforitemsfromshop();
							plane.animate(new long[]{20,20,20},new int[]{0,1,2});
							
							// The buttons sit at the bottom, centred in the first and last eighths
							// of the screen. For example, a width of 480 gives a quarter of 120,
							// so the centres are at x 60 and x 420.
							float quarterWidth = PublicVariables.CAMERA_WIDTH/4;
							addRocketControl1(quarterWidth/2 - rocketcontrolRegion.getWidth()/2,PublicVariables.CAMERA_HEIGHT - rocketcontrolRegion.getHeight());
							
							addRocketControl2(7*quarterWidth/2 - rocketcontrolRegion.getWidth()/2,PublicVariables.CAMERA_HEIGHT - rocketcontrolRegion.getHeight());
							PublicVariables.mCamera.setChaseEntity(plane); 
							
							// The rockets start at their idle speed of 5 and use flyTime from the
							// level. The clock starts at 0 in the same callback, which switches on
							// the counting in checkallgame.
							plane.fly(5, flyTime, 0, pActivity);
							plane.Rockets[0].fly(speedRocket0, flyTime, 0, pActivity);
							plane.Rockets[1].fly(speedRocket1, flyTime, 0, pActivity);
							gameScene.registerUpdateHandler(checkallgame);
							totalTimeLevel=0;
							if(PublicVariables.mFlying.isPlaying()) 
							{ 
								PublicVariables.mFlying.resume();
							} 
							else 
							{ 
								PublicVariables.mFlying.play();
							}
						}
						@Override public void onAnimationFinished(final AnimatedSprite pAnimatedSprite) {}
					});
				}
				break;
			default: break;
		}
		return true;
	}

	@Override
	public void registerTouchArea(final ITouchArea pTouchArea) 
	{
		this.mTouchAreas.add(pTouchArea);
	}
	
	@Override
	public boolean onSceneTouchEvent(final  Scene pScene,final  TouchEvent pSceneTouchEvent) 
	{
		// The pinch detector sees every event first. While a pinch is active, scrolling is
		// disabled, and it is switched back on at the next finger-down after the pinch ends.
		this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
		if(!isStart)
		{
			PublicVariables.mCamera.setChaseEntity(null); 
		}
		if (this.mPinchZoomDetector.isZooming()) 
		{ 
			this.mScrollDetector.setEnabled(false); 
			} 
		else 
			{
				if (pSceneTouchEvent.isActionDown()) { 
					this.mScrollDetector.setEnabled(true); 
				} 
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent); 
			} 
		return true;
	}
	private void initSplashScene() 
	{
		splashSprite = new AnimatedSprite((PublicVariables.CAMERA_WIDTH-splashTextureRegion.getWidth())/2, (PublicVariables.CAMERA_HEIGHT-splashTextureRegion.getHeight())/2, splashTextureRegion,pActivity.getVertexBufferObjectManager());
		
		gameScene.attachChild(splashSprite) ;
		splashSprite.animate(30, true);
		final IEntityModifier.IEntityModifierListener splashListener = new IEntityModifier.IEntityModifierListener() {
			@Override public void onModifierStarted(final IModifier<IEntity> pModifier,final IEntity pItem) {}
			@Override public void onModifierFinished(final IModifier<IEntity> pModifier,final  IEntity pItem) 
			{
				pActivity.runOnUpdateThread(new Runnable() { @Override public void run() { gameScene.detachChild(splashSprite); System.gc();} });
			}
		};
		splashSprite.registerEntityModifier(new ScaleModifier(2.5f, 0.0f, 2.5f, splashListener));
	}
	private void setWall()
	{
		ground = new Rectangle(0 , mapheight+100, mapwidth, 2, pActivity.getVertexBufferObjectManager());
		roof  = new Rectangle(0, 0, mapwidth, 1, pActivity.getVertexBufferObjectManager());
		left  = new Rectangle(0, 0, 2, mapheight, pActivity.getVertexBufferObjectManager());
		right = new Rectangle(mapwidth-2, 0, 2, mapheight, pActivity.getVertexBufferObjectManager());

		FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(1, 0.6f, 0.5f);
		Body bground = PhysicsFactory.createBoxBody(PublicVariables.mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body broof = PhysicsFactory.createBoxBody(PublicVariables.mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body bleft = PhysicsFactory.createBoxBody(PublicVariables.mPhysicsWorld, left, BodyDef.BodyType.StaticBody, wallFixtureDef);
		Body bright = PhysicsFactory.createBoxBody(PublicVariables.mPhysicsWorld, right, BodyDef.BodyType.StaticBody, wallFixtureDef);

		// The user data follows the "<id>;<name>;<collision type>" format the contact listener
		// splits. For example, "-1;left;..." gives the id -1, which matches no obstacle, so
		// touching a wall breaks the plane and deletes nothing.
		bground.setUserData("-1;round;"+PublicVariables.collision.dangerous);
		bleft.setUserData("-1;left;"+PublicVariables.collision.dangerous);
		bright.setUserData("-1;right;"+PublicVariables.collision.dangerous);
		broof.setUserData("-1;roof;"+PublicVariables.collision.dangerous);
		
		gameScene.attachChild(ground);
		gameScene.attachChild(roof);
		gameScene.attachChild(left);
		gameScene.attachChild(right);
	}
	private void setnumberforitemsfromshop()
	{
		for(ItemOfShop item: PublicVariables.itemOfShops)
		{
			toplayer.addicon(item.name);
		}
	}
	private void addRocketControl1(float pX,float pY) 
	{
		control1 = new BaseObject(PublicVariables.ROCKET1_NAME,pX,pY,rocketcontrolRegion,pActivity.getVertexBufferObjectManager())
		{
			@Override 
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				super.onAreaTouched(pSceneTouchEvent, 
						pTouchAreaLocalX, pTouchAreaLocalY);
					
				final int action = pSceneTouchEvent.getAction();
				switch(action)
				{
					case TouchEvent.ACTION_DOWN: 
						PublicVariables.level.removeusecontrol(); 
						if(PublicVariables.isSound)
						{
						PublicVariables.mSoundRocketOn.stop();
						PublicVariables.mSoundRocketOn.setLooping(true);
						PublicVariables.mSoundRocketOn.play();
						}
						
						if(!isDown1 && flyTime !=0)
						{
							// The rocket is stopped only when switching away from idle speed. The
							// stop clears its idle flight before fly restarts it at 20.
							if(speedRocket0 == 5)
							{
								plane.Rockets[0].stop();
								speedRocket0 = 10*2;
							}
							plane.Rockets[0].fly(speedRocket0, flyTime, 0,pActivity);
							plane.Rockets[0].animate(new long[]{100, 100, 100},rocketanimation);
							setCurrentTileIndex(1);
							isDown1=true;
						}
						break;
					case TouchEvent.ACTION_UP:
						PublicVariables.mSoundRocketOn.stop();
						if(isDown1 && flyTime !=0)
						{
							plane.Rockets[0].stop();
							speedRocket0 = 5;
							plane.Rockets[0].fly(speedRocket0, flyTime, 0,pActivity);
							plane.Rockets[0].setCurrentTileIndex(0);
							plane.Rockets[0].stopAnimation();
							
							// This branch is only reached with flyTime != 0, so the DynamicBody
							// case inside it never runs.
							if(flyTime == 0)
							{
								PublicVariables.mCamera.setMaxVelocityY(2500);
								plane.stop();
								plane.setType(BodyDef.BodyType.DynamicBody);
							}
							else
							{
								plane.setType(BodyDef.BodyType.StaticBody);
								plane.fly(5, flyTime, 0, pActivity);
							}
							setCurrentTileIndex(0);
							isDown1=false;
							
						}
						break;
				}
				return true;
			}
		};
		// Both buttons share one region, so mirroring this one makes the left button point the
		// other way.
		control1.setFlippedHorizontal(true);
		hud.attachChild(control1);
		hud.registerTouchArea(control1);
		PublicVariables.level.addusecontrol();
	}
	private void addRocketControl2(float pX,float pY) 
	{
		control2 = new BaseObject(PublicVariables.ROCKET2_NAME,pX,pY,rocketcontrolRegion,pActivity.getVertexBufferObjectManager())
		{
			@Override 
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				super.onAreaTouched(pSceneTouchEvent, 
						pTouchAreaLocalX, pTouchAreaLocalY);
				final int action = pSceneTouchEvent.getAction();
				switch(action)
				{
					case TouchEvent.ACTION_DOWN:
						PublicVariables.level.removeusecontrol();
						if(PublicVariables.isSound)
						{
							PublicVariables.mSoundRocketOn.stop();
							PublicVariables.mSoundRocketOn.setLooping(true);
							PublicVariables.mSoundRocketOn.play();
						}
						
						if(!isDown2 && flyTime !=0)
						{
							if(speedRocket1 == 5)
							{
								plane.Rockets[1].stop();
								speedRocket1 = 10*2;
							}
							plane.Rockets[1].fly(speedRocket1, flyTime, 0,pActivity);
							plane.Rockets[1].animate(new long[]{100, 100, 100},rocketanimation);
							setCurrentTileIndex(1);
							isDown2=true;
						}
						break;
					case TouchEvent.ACTION_UP:
						PublicVariables.mSoundRocketOn.stop();
						if(isDown2 && flyTime !=0)
						{
							plane.Rockets[1].stop();
							speedRocket1 = 5;
							plane.Rockets[1].fly(speedRocket1, flyTime, 0, pActivity);
							plane.Rockets[1].setCurrentTileIndex(0);
							plane.Rockets[1].stopAnimation();
							
							if(flyTime == 0)
							{
								PublicVariables.mCamera.setMaxVelocityY(2500);
								plane.stop();
								plane.setType(BodyDef.BodyType.DynamicBody);
							}
							else
							{
								plane.setType(BodyDef.BodyType.StaticBody);
								plane.fly(5, flyTime, 0, pActivity);
							}
							setCurrentTileIndex(0);
							isDown2=false;
						}
						break;
				}
				return true;
			}
		};
		hud.attachChild(control2);
		hud.registerTouchArea(control2);
	}
	@SuppressWarnings("all")
	private void addPlaneControl(String name,float pX,float pY) {
		BaseObject pcontrol = new BaseObject(name,0,0,planecontrolRegion,pActivity.getVertexBufferObjectManager())
		{
			@Override 
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				super.onAreaTouched(pSceneTouchEvent, 
						pTouchAreaLocalX, pTouchAreaLocalY);
				final int action = pSceneTouchEvent.getAction();
				switch (action) {
				case TouchEvent.ACTION_MOVE:
					plane.setPositionX(pSceneTouchEvent.getX(), 0);
					break;

				default:
					break;
				}
				return true;
			}
		};
		hud.attachChild(pcontrol);
		hud.registerTouchArea(pcontrol);
	}
	private void addplane(final float pX,final float pY) 
	{
		plane = new Plane(pX, pY, "plane", planeTextureRegion, pActivity.getVertexBufferObjectManager());
		
		plane.createBody(plane.getRotation());
		plane.conectToPhysics();
		plane.setCurrentTileIndex(0);
		gameScene.attachChild(plane);
		String[] s={PublicVariables.ROCKET1_NAME};
		plane.createRocket(s,gameScene);
		gameScene.registerTouchArea(plane);
	}
	
	private ContactListener createContactListener() 
	{
		ContactListener contactListener = new ContactListener() 
		{
			@Override
			public void beginContact(final Contact contact) 
			{
				Object userDataA = contact.getFixtureA().getBody().getUserData();
				Object userDataB = contact.getFixtureB().getBody().getUserData();
				if(userDataB!=null)
				{
					if(userDataB.equals("plane"))
					{
						gameScene.registerUpdateHandler(getCollisionUpdateHandler());
						if(userDataA!=null)
						{
							// user data format: "<id>;<name>;<collision type>"
							String obstacleData = userDataA.toString();
							// For a dangerous contact, the plane's own items are tried first, then
							// shop items. An item protects the plane when its ListObjDestroy holds
							// field 1 of the data. For example, "12;box;..." looks up the name
							// "box", and the matching obstacle with ID 12 is flagged for deletion.
							if(obstacleData.contains(PublicVariables.collision.dangerous.toString()))
							{
								if(!plane.items.isEmpty())
								{
									// The break after a matching item leaves this for-each right
									// after plane.items.remove, so the iterator never advances
									// over the changed list.
									for(Item item: plane.items)
									{
										String objcontact = obstacleData.split(";")[1];
										if(item.ListObjDestroy.contains(objcontact.trim()))
										{
											for( StaticObstacles s:PublicVariables.level.staticobstacles )
											{
												if(s.ID==Integer.parseInt(obstacleData.split(";")[0]))
												{
													hitStaticObstacle = s;
													hitStaticObstacle.delete=true;
													plane.safe=true;
													plane.items.remove(item);
													PublicVariables.mSoundPowerUse.play();
													toplayer.removeicon(item.name);
													break;
												}
											}
											for( DynamicObstacles d:PublicVariables.level.dynamicobstacles )
											{
												if(d.ID==Integer.parseInt(obstacleData.split(";")[0].trim()))
												{
													hitDynamicObstacle = d;
													hitDynamicObstacle.delete=true;
													plane.safe=true;
													plane.items.remove(item);
													plane.items.remove(item);
													toplayer.removeicon(item.name);
													PublicVariables.mSoundPowerUse.play();
													break;
												}
											}
											break;
										}
									}
								}
								// Shop items are used only when a picked-up item has not already
								// protected the plane, and at most one is used per contact.
								if(!plane.safe && !PublicVariables.itemOfShops.isEmpty())
								{
									for(ItemOfShop item: PublicVariables.itemOfShops)
									{
										String objcontact = obstacleData.split(";")[1];
										if(item.ListObjDestroy.contains(objcontact.trim()))
										{
											for( StaticObstacles s:PublicVariables.level.staticobstacles )
											{
												if(s.ID==Integer.parseInt(obstacleData.split(";")[0]))
												{
													hitStaticObstacle = s;
													hitStaticObstacle.delete=true;
													plane.safe=true;
													PublicVariables.itemOfShops.remove(item);
													PublicVariables.mSoundPowerUse.play();
													toplayer.removeicon(item.name);
													break;
												}
											}
											for( DynamicObstacles d:PublicVariables.level.dynamicobstacles )
											{
												if(d.ID==Integer.parseInt(obstacleData.split(";")[0].trim()))
												{
													hitDynamicObstacle = d;
													hitDynamicObstacle.delete=true;
													plane.safe=true;
													PublicVariables.itemOfShops.remove(item);
													PublicVariables.mSoundPowerUse.play();
													toplayer.removeicon(item.name);
													break;
												}
											}
											break;
										}
									}
								}
									
								// No protection and the plane is not already being destroyed, so
								// this is a crash. The obstacle is flagged, the clock and
								// destination are torn down, and the plane and rocket 0 are
								// flagged, which the collision handler acts on.
								if((!plane.delete && !plane.safe))
								{
									plane.animateBreak();
					
									for( StaticObstacles s:PublicVariables.level.staticobstacles )
									{
										if(s.ID==Integer.parseInt(obstacleData.split(";")[0]))
										{
											hitStaticObstacle = s;
											hitStaticObstacle.delete=true;
											break;
										}
									}
									for( DynamicObstacles d:PublicVariables.level.dynamicobstacles )
									{
										if(d.ID==Integer.parseInt(obstacleData.split(";")[0].trim()))
										{ 
											hitDynamicObstacle = d;
											hitDynamicObstacle.delete=true;
											break;
										}
									}
									
									gameScene.unregisterUpdateHandler(checkallgame);
									gameScene.detachChild(PublicVariables.level.destination);
									PublicVariables.level.destination=null;
									totalTimeLevel=-1;
									totalGoldLevel=0;
									toplayer.GoldNumber.setText(totalGoldLevel+"");
									toplayer.TimeNumber.setText("0.0");
									plane.Rockets[0].stop();
									plane.Rockets[1].stop();
									hud.unregisterTouchArea(control1);
									hud.unregisterTouchArea(control2);
									plane.Rockets[0].delete=true;
									plane.Rockets[1].delete=true;
									plane.delete=true;
									return;
								}
							}
							else if(userDataA.equals(PublicVariables.collision.safe))
							{
							}
						}
					}
					
				}
			}
			// The contact end and solver callbacks are left empty, so contacts affect game state
			// only when they begin.
			@Override
			public void endContact(final Contact contact) { }
			@Override
			public void preSolve(final Contact contact, final Manifold oldManifold) {}
			@Override
			public void postSolve(final Contact contact,final  ContactImpulse impulse) {}
		};
		return contactListener;
	}
	
	public IUpdateHandler getCollisionUpdateHandler()
	{
		return new IUpdateHandler() {
			@Override
			public void reset() { }
			@Override
			public void onUpdate(float pTpf) 
			{
				if (plane.explosioncomplete)
				{
					PublicVariables.mSoundRocketOn.stop();
					if(PublicVariables.mFlying.isPlaying())
					{
							PublicVariables.mFlying.pause();
					}
					plane.destroy();	
					// Clearing the flag means the lose scene is built only once, even with several
					// of these handlers registered.
					plane.explosioncomplete=false;
					PublicVariables.mCamera.resetCameraZoom();
					if(PublicVariables.level.mMusic!=null && PublicVariables.level.mMusic.isPlaying())
					{
						PublicVariables.level.mMusic.pause();
						// The fail sound plays only when the level music was playing.
						PublicVariables.mSoundFail.play();
					}
					PublicVariables.mCamera.resetcameraposition();
					PublicVariables.LoseScene.setPosition(PublicVariables.mCamera.getCenterX(), PublicVariables.mCamera.getCenterY());
                    Log.i("destroy","heap before Lose: "+pActivity.getVertexBufferObjectManager().getHeapMemoryByteSize()+"; "+pActivity.getVertexBufferObjectManager().getGPUHeapMemoryByteSize()+"; "+pActivity.getVertexBufferObjectManager().getNativeHeapMemoryByteSize());
                    gameScene.back();System.gc();
					PublicVariables.SLoseScene = PublicVariables.LoseScene.onCreateScene();
					
					gameScene.setChildScene(PublicVariables.SLoseScene, false, true, true);
					PublicVariables.currentScene = PublicVariables.SceneType.LOSE;
					PublicVariables.mCamera.setHUD(null);
					System.gc();
				}
				//destroy rocket
				if(plane.Rockets[0].delete)
				{
					plane.stop();
					plane.Rockets[0].destroy();
					plane.Rockets[1].destroy();
					// Only Rockets[0].delete is checked and cleared, and clearing it makes this
					// branch run once. Both rockets are destroyed when it is set.
					plane.Rockets[0].delete=false;
				}
				//destroy obj static
				if(hitStaticObstacle!=null){
				if (hitStaticObstacle.delete) 
				{
					// Clearing plane.safe means the next dangerous contact is judged fresh. The
					// obstacle leaves the level's list at once, so later contact lookups by ID
					// skip it.
					if (plane.delete)
					{
					hitStaticObstacle.delete=false; plane.safe=false;hitStaticObstacle.destroythis(false);
					PublicVariables.level.staticobstacles.remove(hitStaticObstacle);
					}
					else 
				{
					hitStaticObstacle.delete=false; plane.safe=false;hitStaticObstacle.destroythis(true);
					PublicVariables.level.staticobstacles.remove(hitStaticObstacle);
				}
				}
					
				// hitStaticObstacle is detached and cleared only after its destroy animation finishes, so it
				// is kept across frames until then.
				if (hitStaticObstacle.animationComplete)
				{
					gameScene.detachChild(hitStaticObstacle);
					hitStaticObstacle = null;
				}
				}
				//destroy obj dynamic
				if(hitDynamicObstacle!=null)
				{
					// The dynamic obstacle is destroyed and removed from the level's list. It is
					// not detached here, and the field is not set back to null.
					if (hitDynamicObstacle.delete) 
					{
						if (plane.delete)
						{
						hitDynamicObstacle.delete=false; plane.safe=false;hitDynamicObstacle.destroythis(false);
						PublicVariables.level.dynamicobstacles.remove(hitDynamicObstacle);
						}
						else 
						{
						hitDynamicObstacle.delete=false; plane.safe=false;hitDynamicObstacle.destroythis(true);
						PublicVariables.level.dynamicobstacles.remove(hitDynamicObstacle);
						}
					}
				}
				
			}
		};
	}
	
	//-------------------------------------------------------------------------------
	// ! zoom
	//-------------------------------------------------------------------------------
	
	@Override 
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent) 
	{
		this.mPinchZoomStartedCameraZoomFactor = PublicVariables.mCamera.getZoomFactor();
	}

	@Override 
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) 
	{
		// A factor of exactly 1 means the pinch has not changed. Otherwise the result is clamped.
		// For example, a start of 0.8 times 1.5 is 1.2, which becomes 1. A start of 0.8 times 0.8
		// is 0.64, which becomes 0.7.
		if (pZoomFactor != 1.0f) 
		{
			final float newZoomFactor = this.mPinchZoomStartedCameraZoomFactor * pZoomFactor;
			if (newZoomFactor <= ZOOM_MIN ) 
			{
				PublicVariables.mCamera.setZoomFactor(ZOOM_MIN );
			} 
			else if (newZoomFactor >= ZOOM_MAX ) 
			{
				PublicVariables.mCamera.setZoomFactor(ZOOM_MAX );
			} 
			else 
			{
				PublicVariables.mCamera.setZoomFactor(newZoomFactor );
			}
		}
	}

	@Override 
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) 
	{
		
	}
	
	@Override 
	public void onScrollStarted(final ScrollDetector pScollDetector,final int pPointerID, final float pDistanceX, final float pDistanceY) 
	{
		// The camera speed is capped at 600 in both axes while scrolling. Offsetting by the
		// negated distance keeps the content under the finger.
		PublicVariables.mCamera.setMaxVelocityX(600 );
		PublicVariables.mCamera.setMaxVelocityY(600 );
		PublicVariables.mCamera.offsetCenter(-pDistanceX, -pDistanceY);
		scrollStartX = pDistanceX; scrollStartY = pDistanceY;
	}

	@Override 
	public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX,final float pDistanceY) 
	{
		PublicVariables.mCamera.offsetCenter(-pDistanceX, -pDistanceY);
	}

	@Override 
	public void onScrollFinished(final ScrollDetector pScollDetector,final int pPointerID, final float pDistanceX,final float pDistanceY) 
	{
		scrollEndX = pDistanceX;  scrollEndY = pDistanceY;
		final float delta = 10; 

		if (scrollEndX - scrollStartX > delta ) 
		{
			PublicVariables.mCamera.setCenter(PublicVariables.level.level.mapwidth-PublicVariables.CAMERA_WIDTH / 2,PublicVariables.mCamera.getCenterY());
		} 
		else if (scrollEndX - scrollStartX < delta ) 
		{
			PublicVariables.mCamera.setCenter(PublicVariables.CAMERA_WIDTH / 2,PublicVariables.mCamera.getCenterY());
		}
		// Vertical snaps step through three stops: 1 is the top, 2 is the middle of the map, and 3
		// is the bottom. A large positive difference moves one stop down and a small one moves one
		// stop up. There is no move past either end.
		if (scrollEndY - scrollStartY > delta ) 
		{
			switch (mapcurrent) 
			{
			case 1:
				PublicVariables.mCamera.setCenter(PublicVariables.mCamera.getCenterX(),PublicVariables.level.level.mapheight / 2);
				mapcurrent=2;
				break;
			case 2:
				PublicVariables.mCamera.setCenter(PublicVariables.mCamera.getCenterX(),PublicVariables.level.level.mapheight-PublicVariables.CAMERA_HEIGHT/2);
				mapcurrent=3;
				break;
			default: 
				break;
			}
		} 
		else if (scrollEndY - scrollStartY < delta ) 
		{
			switch (mapcurrent) {
			case 2:
				PublicVariables.mCamera.setCenter(PublicVariables.mCamera.getCenterX(),PublicVariables.CAMERA_HEIGHT / 2);
				mapcurrent=1;
				break;
			case 3:
				PublicVariables.mCamera.setCenter(PublicVariables.mCamera.getCenterX(),PublicVariables.level.level.mapheight / 2); 
				mapcurrent=2;
				break;
			default: 
				break;
			}
		}
	}
		/**
		 * Starts at the bottom stop. It is a field that onCreateScene does not reset, so the stop
		 * carries over from one run to the next.
		 */
		private int mapcurrent = 3;
	  
	

}
