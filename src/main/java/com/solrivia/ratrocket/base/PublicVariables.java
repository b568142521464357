/*
 * Static state shared across the game with no instances: the screen enum and the current screen,
 * camera size, level and page layout constants, loaded sounds, music, font and physics world, a
 * reference per screen object, and a table of easing functions. Every mutable field here is a
 * plain public static, so any class can read or replace it at any time, and object fields stay
 * null until some caller assigns them.
 */
package com.solrivia.ratrocket.base;

import android.content.res.Resources;

import com.solrivia.ratrocket.level.level;
import com.solrivia.ratrocket.main.ItemOfShop;
import com.solrivia.ratrocket.scene.GameScene;
import com.solrivia.ratrocket.scene.GoldScene;
import com.solrivia.ratrocket.scene.LevelScene;
import com.solrivia.ratrocket.scene.LoseScene;
import com.solrivia.ratrocket.scene.MainScene;
import com.solrivia.ratrocket.scene.PauseScene;
import com.solrivia.ratrocket.scene.QuitScene;
import com.solrivia.ratrocket.scene.ShopScene;
import com.solrivia.ratrocket.scene.VictoryScene;
import com.solrivia.ratrocket.util.CameraRocket;
import com.solrivia.ratrocket.util.ScreenAdvertisement;
import com.solrivia.ratrocket.util.ShapeLibrary;

import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseBounceIn;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseCircularIn;
import org.andengine.util.modifier.ease.EaseCircularInOut;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicInOut;
import org.andengine.util.modifier.ease.EaseCubicOut;
import org.andengine.util.modifier.ease.EaseElasticIn;
import org.andengine.util.modifier.ease.EaseElasticInOut;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseExponentialInOut;
import org.andengine.util.modifier.ease.EaseExponentialOut;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.EaseQuadIn;
import org.andengine.util.modifier.ease.EaseQuadInOut;
import org.andengine.util.modifier.ease.EaseQuadOut;
import org.andengine.util.modifier.ease.EaseQuartIn;
import org.andengine.util.modifier.ease.EaseQuartInOut;
import org.andengine.util.modifier.ease.EaseQuartOut;
import org.andengine.util.modifier.ease.EaseQuintIn;
import org.andengine.util.modifier.ease.EaseQuintInOut;
import org.andengine.util.modifier.ease.EaseQuintOut;
import org.andengine.util.modifier.ease.EaseSineIn;
import org.andengine.util.modifier.ease.EaseSineInOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongIn;
import org.andengine.util.modifier.ease.EaseStrongInOut;
import org.andengine.util.modifier.ease.EaseStrongOut;
import org.andengine.util.modifier.ease.IEaseFunction;

public final class PublicVariables {

		/**
		 * One value per screen; currentScene starts at LOAD.
		 */
		public enum SceneType{
			LOAD,
			MAIN,
			LEVEL,
			GAME,
			LOADLEVEL,
			LOSE,
			GOLDBUY,
			SHOP,
			QUIT,
			VICTORY,
			PAUSE
		}

		/**
		 * Two values only, dangerous and safe.
		 */
		public enum collision{
		dangerous,
		safe
		}
		
		public static SceneType currentScene=SceneType.LOAD;
	
	    public static boolean changelevel=false;
		/**
		 * Null until assigned; the list is not created here.
		 */
		public static ArrayList<ItemOfShop> itemOfShops;
		/**
		 * The camera size in pixels is 425 wide by 637 high.
		 */
		public static int CAMERA_WIDTH =425; 
		public static int CAMERA_HEIGHT =637; 
		public static int levelSelect=1;
		
		/**
		 * Both level counts are mutable statics: levelEnd starts at 27, while NumberLevel below
		 * starts at 36.
		 */
		public static int levelEnd=27;
		
		public static level level;
		
		public static  int bNUMBER_ITEMGOLD= 3;
		
	    /**
	     * PageLevel uses these two as loop bounds, so a page holds 3 × 3 = 9 level tiles; they are
	     * floats compared against int counters.
	     */
	    public static final float COLUMN_ONPAGE=3;
	    
	    public static final float ROW_ONPAGE=3;
	    
	    
	    public static float bFONT_SIZE = 30;
		public static float bPADDING_ITEMX = 0;

		public static float bPADDING_ITEMY = 175;
		
	    /**
	     * Offset of the first tile on a level page; PageLevel also resets itemX to
	     * PADDINGX_PageLevel at the start of every row.
	     */
	    public static final float PADDINGX_PageLevel=33.5f;
	    public static final float PADDINGY_PageLevel=124.5f;
	   

		
		public static final int DENTAL=20;
			
		public static CameraRocket mCamera;
		
		/**
		 * Starts null, so callers must check it before use.
		 */
		public static ScreenAdvertisement mAdvertisement=null;
		
		public static Resources resources;
		
		public static TiledTextureRegion rocketTiledTextureRegion;
		
		
		public static ShapeLibrary physicsEditorShapeLibrary;
		
		public static BitmapTextureAtlas mDroidFontTexture;
		/**
		 * 36 equals four pages of nine tiles each.
		 */
		public static int NumberLevel=36;
		
		
		public static int onLevel=1;
	
		public static Font mDroidFont;
		
		public static String ROCKET1_NAME="rocket-1";
		
		public static String ROCKET2_NAME="rocket-2";
		
		public static float mGravityX;
		
		public static float mGravityY;
		
		
		 /**
		  * Of the audio fields, only mFlying and mBgMusic are Music; the rest are Sound effects.
		  */
		 public static Sound mSoundPowerUp;
		 
		 public static Sound mSoundEffectOn;
		 
		 public static Sound mSoundPowerUse;
		 
		 public static Sound mFuelOut;
		 
		 public static Sound mSoundFail;
		 
		 public static Sound mSoundCrash;
		 
		 public static Sound mSoundRocketOn;
		 
		 public static Sound mSoundVictory;
		 
		 public static Music mFlying;
		 
		 public static Music mBgMusic;
		 
		 public static Sound mStartFly;
		 
		 public static PhysicsWorld mPhysicsWorld;
		 
		 public static String GEM="gem";
		 
		 public static String ITEM="item";
		 
		 /**
		  * Both flags start true.
		  */
		 public static boolean isSound=true;
		
		 public static boolean isMusic=true;

		 /**
		  * Unlock fields are stored as text; ItemLevel and PageLevel compare them with the literal
		  * "true", which matches TRUE.
		  */
		 public static String TRUE="true";
		 
		 public static String FALSE="false";
		 
		 public static String IDDevide;
		 
		 /**
		  * Screen objects, one per screen type, all null until created elsewhere.
		  */
		 public static MainScene MainScene;
		 
		 public static QuitScene QuitScene;
			
			public static GoldScene GoldScene;
			
			public static GameScene GameScene;
			
			public static LevelScene LevelScene;
			
			public static LoseScene LoseScene;
			
			public static PauseScene PauseScene;
			
			public static VictoryScene VictoryScene;
			
			public static ShopScene ShopScene;
			
			/**
			 * Typed as plain Scene rather than the screen classes above, one per screen name:
			 * pause, victory, shop, gold, quit, lose, level, game, main.
			 */
			public static Scene SPauseScene;
			
			public static Scene SVictoryScene;
			
			public static Scene SShopScene;
			
			public static Scene SGoldScene;
			
			public static Scene SQuitScene;
			
			public static Scene SLoseScene;
			
			public static Scene SLevelScene;
			
			public static Scene SGameScene;
			
			public static Scene SMainScene;
		
	/**
	 * Twelve rows of three: each row is one easing family, and the columns are In, Out and InOut
	 * in that order. For example, EASEFUNCTIONS[2][1] is EaseBounceOut. Row 0 holds EaseLinear in
	 * all three columns, so any column index 0–2 works for every row.
	 */
	public static final IEaseFunction[][] EASEFUNCTIONS = {
			{EaseLinear.getInstance(), EaseLinear.getInstance(), EaseLinear.getInstance()},
			{EaseBackIn.getInstance(), EaseBackOut.getInstance(), EaseBackInOut.getInstance()},
			{EaseBounceIn.getInstance(), EaseBounceOut.getInstance(), EaseBounceInOut.getInstance()},
			{EaseCircularIn.getInstance(), EaseCircularOut.getInstance(), EaseCircularInOut.getInstance()},
			{EaseCubicIn.getInstance(), EaseCubicOut.getInstance(), EaseCubicInOut.getInstance()},
			{EaseElasticIn.getInstance(), EaseElasticOut.getInstance(), EaseElasticInOut.getInstance()},
			{EaseExponentialIn.getInstance(), EaseExponentialOut.getInstance(), EaseExponentialInOut.getInstance()},
			{EaseQuadIn.getInstance(), EaseQuadOut.getInstance(), EaseQuadInOut.getInstance()},
			{EaseQuartIn.getInstance(), EaseQuartOut.getInstance(), EaseQuartInOut.getInstance()},
			{EaseQuintIn.getInstance(), EaseQuintOut.getInstance(), EaseQuintInOut.getInstance()},
			{EaseSineIn.getInstance(), EaseSineOut.getInstance(), EaseSineInOut.getInstance()},
			{EaseStrongIn.getInstance(), EaseStrongOut.getInstance(), EaseStrongInOut.getInstance()}
			
	};
			   
}
