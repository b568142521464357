/*
 * Builds the victory screen: it loads textures from gfx/victory/ and then lays out a background, a
 * chain of star animations, digit sprites for the gold just earned and the new total, and restart
 * and next-level buttons. setGoldStar and setPosition must run before onCreateScene, which reads
 * num_Star, num_Gold, num_TotalGold, pX and pY. setPosition needs onLoadResources to have run
 * first, because it reads the background region's size. Both buttons rebuild the game scene
 * through the shared PublicVariables state and hand it to the engine. On level 28 a congratulation
 * animation takes the place of the next-level button.
 */
package com.solrivia.ratrocket.scene;

import android.util.Log;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class VictoryScene extends BaseScene{
	
	/**
	 * pX and pY are ignored here, so the fields stay 0 until setPosition is called.
	 */
	public VictoryScene(float pX, float pY, SimpleLayoutGameActivity pActivity,	Engine pEngine) {
		super( pActivity, pEngine);
	}

	private TextureRegion mBgTextureRegion;
	private TextureRegion mGoldTextureRegion;
	private BitmapTextureAtlas mBitmapTextureAtlas;
	private BitmapTextureAtlas mGoldTextureAtlas;
	private ButtonSprite ButtonRestart; 
	private ButtonSprite ButtonNextLevel;
	private TiledTextureRegion mbtnRestart; 
	private TiledTextureRegion	mbtnNextLevel;
	private BitmapTextureAtlas mbtnRestartTextureAtlas;  
	private BitmapTextureAtlas mbtnNextLevelTextureAtlas;
	private TextureRegion[] mNumberTextureRegion;
	String fileFolderForRatio="";
	
	private int num_Star;
	private int num_Gold;
	private int num_TotalGold;
	public float pX = 0f;
	public float pY = 0f;
	// for star animation
	private BitmapTextureAtlas   mStarTextureAtlas;
	private TiledTextureRegion  mStarTextureRegion;
	private BitmapTextureAtlas   mBlankStarTextureAtlas;
	private TextureRegion   mBlankStarTextureRegion;
	//////////////////////////////////
	
	// for conrgrat
	private BitmapTextureAtlas mCongratulationTextureAtlas;
	private TiledTextureRegion mCongratulationTextureRegion;
	//////////////////////////////////
	
	private float starOffsetY;
	
	private float starOffsetX;
	
	/**
	 * The total stored is the passed total plus the gold just earned; for example, setGoldStar(3,
	 * 15, 100) leaves num_TotalGold at 115.
	 */
	public void setGoldStar( int num_Star, int num_Gold , int num_TotalGold){
		this.num_Gold = num_Gold;
		this.num_Star = num_Star;
		this.num_TotalGold = num_TotalGold + num_Gold;
	}

	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/victory/" );
		BitmapTextureAtlas mBitmapNumBerTextureAtlas;
		mNumberTextureRegion = new TextureRegion[10];
		// The ten digit images are stacked vertically in a 27-wide strip, each at y = 41*i, so
		// "9.png" starts at 369. The array index equals the digit, which is what
		// createSpriteNumber relies on.
		mBitmapNumBerTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 27, 410, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for(int i = 0; i < 10; i++)
		{
			mNumberTextureRegion[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapNumBerTextureAtlas, pActivity, i+".png", 0, 41*i);
		}

		mBitmapTextureAtlas = new BitmapTextureAtlas
				( pActivity.getTextureManager(),
						428,
						640,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);


		mBgTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, pActivity, "win screen.png", 0, 0);


		mGoldTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 65, 39, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mGoldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGoldTextureAtlas, pActivity, "gold.png", 0, 0);

		mStarTextureAtlas  = new BitmapTextureAtlas(pActivity.getTextureManager(),
				925,
				376,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		// star.png is cut into 5 columns by 2 rows, giving 10 frames, and each star plays them
		// once.
		mStarTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mStarTextureAtlas, pActivity, "star.png",0, 0, 5, 2);

		mBlankStarTextureAtlas  = new BitmapTextureAtlas(pActivity.getTextureManager(), 101, 101,  TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		mBlankStarTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBlankStarTextureAtlas, pActivity, "victory-sreen-637x425 - star -black.png",0 , 0);


		mbtnNextLevelTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 500, 55, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbtnNextLevel = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbtnNextLevelTextureAtlas, pActivity, "next-level- button.png", 0, 0, 2, 1);

		mbtnRestartTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 500, 55, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbtnRestart = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbtnRestartTextureAtlas, pActivity, "restarr-button.png", 0, 0, 2, 1);

		mCongratulationTextureAtlas = new BitmapTextureAtlas
				(pActivity.getTextureManager(), 
						1500,
						1272, 
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The congratulation sheet is split 4 by 4 into 16 frames and looped on the final level.
		mCongratulationTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mCongratulationTextureAtlas, 
				pActivity, "victory.png", 0, 0, 4, 4);

		// The atlases are loaded only after every region has been registered on them, so each
		// sheet is uploaded with all its images in place.
		mGoldTextureAtlas.load();
		mBitmapTextureAtlas.load();
		mStarTextureAtlas.load();
		mBlankStarTextureAtlas.load();
		mbtnNextLevelTextureAtlas.load();
		mbtnRestartTextureAtlas.load();
		mCongratulationTextureAtlas.load();
		mBitmapNumBerTextureAtlas.load();
	}
	
	private Scene victoryS;
	
	/**
	 * Counts the stars already started. onCreateScene resets it to 1 so that a rebuilt scene
	 * replays from the first star.
	 */
	private int numberStarCurrent = 1;

	@Override
	public Scene onCreateScene() {
		victoryS = new Scene();
		numberStarCurrent = 1;
		Sprite oBg = new Sprite(pX, pY, mBgTextureRegion, pActivity.getVertexBufferObjectManager()); 
		victoryS.attachChild(oBg);
		starOffsetY = 70;
		starOffsetX = 0;
		// The first star is created whatever num_Star is, so even 0 or 1 shows one star. The next
		// star's x then advances by the blank star's width.
		final AnimatedSprite oStar = new AnimatedSprite(pX + starOffsetX  - 5 , pY + starOffsetY,
				mStarTextureRegion, pActivity.getVertexBufferObjectManager());
		starOffsetX += mBlankStarTextureRegion.getWidth();
		victoryS.attachChild(oStar);
		// each finished star animation starts the next one until num_Star stars are shown
		oStar.animate(60, false,new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Each finished star adds the next one 20 px past the offset, advances the offset
				// by width + 22 and reuses this listener. With num_Star = 3 the chain goes first →
				// second → third, then stops because 3 > 3 is false.
				if (num_Star > numberStarCurrent) {
					numberStarCurrent++;
					AnimatedSprite  oStar = new AnimatedSprite(pX + starOffsetX  + 20 , pY + starOffsetY,
							mStarTextureRegion, pActivity.getVertexBufferObjectManager());
					starOffsetX += mBlankStarTextureRegion.getWidth() + 22;
					victoryS.attachChild(oStar);
					oStar.animate(60, false,this);
				}

			}
		});
		
		
		float widthGoldText = 210 ;
		float heighGoldText =  230 ;
		createSpriteNumber(widthGoldText,heighGoldText,  num_Gold);
		///sprite gold top
		float padding = (String.valueOf(num_Gold).length() * mNumberTextureRegion[0].getWidth() ) + 10;
		Sprite gold1 = new Sprite(widthGoldText + padding , heighGoldText, mGoldTextureRegion, pActivity.getVertexBufferObjectManager()); 
		
		// ve tong du luong vang
		createSpriteNumber(widthGoldText-20,
				heighGoldText + 15 + mNumberTextureRegion[0].getHeight(),
				num_TotalGold);
		
		// The total's digits start 20 px further left, at 190, so subtracting 10 here again leaves
		// a 10 px gap: the icon lands at 200 + n*w, where the digits end at 190 + n*w.
		padding = String.valueOf(num_TotalGold).length() * mNumberTextureRegion[0].getWidth() - 10;
		// The second icon sits 20 px below the first, measured from the first icon's bottom edge.
		Sprite gold2 = new Sprite(widthGoldText  + padding , gold1.getY() + 20 + gold1.getHeight(), mGoldTextureRegion, pActivity.getVertexBufferObjectManager()); 
		
		
		//button
		createButtons();
		// Restart is always touchable, but next-level is registered and attached only when the
		// level is not 28, so the final level offers restart alone.
		victoryS.registerTouchArea(ButtonRestart);		
		
		if ( PublicVariables.levelSelect == 28 ){
			final AnimatedSprite congratulationSprite = new AnimatedSprite
					( 20, 
							200, 
							mCongratulationTextureRegion,
							pActivity.getVertexBufferObjectManager());
			this.victoryS.attachChild(congratulationSprite);
			congratulationSprite.animate(60);
		}
		else{// not congrat
			victoryS.registerTouchArea(ButtonNextLevel);
			victoryS.attachChild(ButtonNextLevel);
		}
			
		
		victoryS.attachChild(ButtonRestart);
		
		
		// With binding enabled, the area that got ACTION_DOWN keeps receiving the move and up
		// events. The buttons act on ACTION_UP, so this lets the release reach them.
		victoryS.setTouchAreaBindingOnActionDownEnabled(true);
		victoryS.attachChild(gold1);
		victoryS.attachChild(gold2);
		return victoryS;
	}

	private void createSpriteNumber(float x, float y, int number)
	{
		String s_num = number + "";
		// Each character of the decimal string becomes one digit sprite at x + j * digit width;
		// for example, 115 yields sprites 1, 1 and 5 side by side.
		for(int j = 0; j < s_num.length(); ++j)
		{
			// lay so
			final int digit = Integer.valueOf(String.valueOf(s_num.charAt(j)));
			final Sprite sprite_num = new Sprite(j * mNumberTextureRegion[0].getWidth() + x, y, mNumberTextureRegion[digit], 
					pActivity.getVertexBufferObjectManager());
			victoryS.attachChild(sprite_num);
		}
	}
	
	/////////////////////////////////////////////////////////////////
	
	private void createButtons()
	{
		// Button
		float centerWidthPoint = PublicVariables.CAMERA_WIDTH/2 - mbtnNextLevel.getWidth()/2.0f;
		// The next-level button is centred horizontally using its tile width and placed 25 px
		// below the camera's vertical centre. The restart button goes directly beneath it.
		float centerHeightPoint = PublicVariables.CAMERA_HEIGHT	/2 + 25;
		ButtonNextLevel = new ButtonSprite(
								pX + centerWidthPoint,  
								pY +centerHeightPoint, 
								mbtnNextLevel, 
								pActivity.getVertexBufferObjectManager()){
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				int touchAction=pSceneTouchEvent.getAction();
				switch(touchAction){
				case TouchEvent.ACTION_UP:
					// The order matters: free the level's resources, mark a level change, back out
					// of the victory and game scenes, drop the victory reference, and clear child
					// scenes. Only then is the game scene rebuilt, LOADLEVEL set, and the new
					// scene given to the engine.
					PublicVariables.level.destroyResource();
					PublicVariables.changelevel = true;
					PublicVariables.SVictoryScene.back();
					PublicVariables.SGameScene.back();
					PublicVariables.SVictoryScene = null;
					System.gc();
					PublicVariables.SGameScene.clearChildScene();
					PublicVariables.SGameScene=PublicVariables.GameScene.onCreateScene();
					PublicVariables.currentScene=PublicVariables.SceneType.LOADLEVEL;
					pEngine.setScene(PublicVariables.SGameScene);
					break;
				}
				// super is called for every action, not only ACTION_UP, so ButtonSprite still
				// updates its pressed and normal tiles.
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		float heightPoint = centerHeightPoint + mbtnNextLevel.getHeight();
		ButtonRestart =  new ButtonSprite( pX +centerWidthPoint, 
				pY +heightPoint, 
				mbtnRestart, 
				pActivity.getVertexBufferObjectManager()){
			@Override 
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				int touchAction=pSceneTouchEvent.getAction();
				switch(touchAction){
				case TouchEvent.ACTION_UP:
					// Restart follows the same rebuild sequence but sets changelevel to false and
					// decrements levelSelect before the game scene is recreated.
					PublicVariables.changelevel = false;
					PublicVariables.SGameScene.clearChildScene();
					Log.i("test level", PublicVariables.levelSelect + "");
					PublicVariables.levelSelect--;
					PublicVariables.SVictoryScene.back();
					PublicVariables.SGameScene.back();
					PublicVariables.SVictoryScene = null;
					System.gc();
					PublicVariables.SGameScene=PublicVariables.GameScene.onCreateScene();
					PublicVariables.currentScene=PublicVariables.SceneType.LOADLEVEL;
					pEngine.setScene(PublicVariables.SGameScene);
					break;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
	}

	@Override
	public void setPosition(float pX, float pY) {
		// Converts a centre point into the background's top-left corner; for example, a 428×640
		// region centred at (240, 400) gives pX = 26 and pY = 80.
		this.pX = pX - mBgTextureRegion.getWidth() / 2.0f;
		this.pY = pY - mBgTextureRegion.getHeight() / 2.0f;
	}
}
