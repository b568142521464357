/*
 * Builds the game's top-of-screen HUD. loadResource loads fonts and texture regions, then
 * createTopMenu uses those regions to place the gold counter, energy bar, timer and best-score
 * label on the given HUD, and prepares four bonus icons along the bottom edge. The bonus icons
 * stay off screen until addicon attaches them to PublicVariables.GameScene.hud. addicon and
 * removeicon share the per-bonus counters and keep each icon visible only while its count is above
 * zero. loadResource must run before createTopMenu, and createTopMenu before addicon or
 * removeicon, since each reads objects the earlier one creates.
 */
package com.solrivia.ratrocket.classitem;

import android.graphics.Color;

import com.solrivia.ratrocket.base.Point;
import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class TopGameScreen {
	public Text GoldNumber;
	// Energy bar
	private TiledTextureRegion mEnergyProcessTextureRegion;
	private TiledTextureRegion mEnergyBorderTextureRegion;
	/**
	 * Public so game code can change the fill sprite; it shares the border's position and is drawn
	 * beneath it.
	 */
	public AnimatedSprite EnergyProcess;
	// Gold
	private TiledTextureRegion mGoldTextureRegion;
	// Time
	public Text TimeNumber;
	// Time
	private TiledTextureRegion mTimeTextureRegion;
	// Wind
	private TiledTextureRegion mWindTextureRegion;
	// Bonus Icon
	private TiledTextureRegion mAcidTextureRegion;
	private TiledTextureRegion mArrowTextureRegion;
	private TiledTextureRegion mSawTextureRegion;
	private TiledTextureRegion mSprayTextureRegion;

	// Best score
	public Text bestGold;
	// Font
	private Font mFont;
	private Font mFont2;
	private StrokeFont mFont3;
	// Texture font
	private BitmapTextureAtlas mFontTexture;
	private BitmapTextureAtlas mFontTexture2;
	private BitmapTextureAtlas mFontTexture3;
	// Number of bonus
	public Text acidNumber;
	public Text arrowNumber;
	public Text sawNumber;
	public Text sprayNumber;
	// Icon
	private AnimatedSprite acidicon;
	private AnimatedSprite arrowicon;
	private AnimatedSprite sawicon;
	private AnimatedSprite sprayicon;
	// Number bonus
	public int numberacid = 0;
	public int numberspray = 0;
	public int numbersaw = 0;
	public int numberarrow = 0;
	// Point
	private Point[] pItem = new Point[4];

	public void loadResource(SimpleLayoutGameActivity activity, Engine pEngine) {
		// Both base paths are static settings on the factories, so every asset name below is
		// resolved under them, and they stay in force for later loads until something resets them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gamescreen/top/");
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 256 by 256 atlas. The atlas texture and the font must both be
		// loaded through the engine's managers before text drawn with them can appear.
		this.mFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = FontFactory.createFromAsset(activity.getFontManager(), this.mFontTexture, activity.getAssets(), "SHOWG.TTF", 20, true, Color.YELLOW);
		pEngine.getTextureManager().loadTexture(this.mFontTexture);
		pEngine.getFontManager().loadFont(this.mFont);
		// Font2
		this.mFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Stroke fonts outline each glyph: here a 1.5-wide gray outline around blue fill. This
		// font draws the bonus counters.
		this.mFont2 = FontFactory.createStrokeFromAsset(activity.getFontManager(), this.mFontTexture2, activity.getAssets(), "mvboli.ttf", 25, true, Color.BLUE, 1.5f, Color.GRAY);
		pEngine.getTextureManager().loadTexture(this.mFontTexture2);
		pEngine.getFontManager().loadFont(this.mFont2);
		// Font 3
		this.mFontTexture3 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont3 = FontFactory.createStrokeFromAsset(activity.getFontManager(), this.mFontTexture3, activity.getAssets(), "SHOWG.TTF", 25, true, Color.YELLOW, 2, Color.BLACK);
		pEngine.getTextureManager().loadTexture(this.mFontTexture3);
		pEngine.getFontManager().loadFont(this.mFont3);
		// Icon
		// Icon coin
		BitmapTextureAtlas mGoldBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 29, 29, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Tile counts of 1 by 1 give a single-frame tiled region, which lets a still image be
		// shown through AnimatedSprite.
		this.mGoldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGoldBitmapTextureAtlas, activity, "gold.png", 0, 0, 1, 1);
		mGoldBitmapTextureAtlas.load();
		// Icon energy
		BitmapTextureAtlas mEnergyBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 149, 80, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEnergyBorderTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mEnergyBitmapTextureAtlas, activity, "energyborder.png", 0, 0, 1, 1);
		// The border sits at the top of the shared 149 by 80 atlas and the fill starts at y 40, so
		// each image gets its own 40-pixel-tall band without overlapping.
		this.mEnergyProcessTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mEnergyBitmapTextureAtlas, activity, "energyprocess.png", 0, 40, 1, 1);
		mEnergyBitmapTextureAtlas.load();
		// Icon Clock
		BitmapTextureAtlas mTimeBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 23, 28, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mTimeTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mTimeBitmapTextureAtlas, activity, "time.png", 0, 0, 1, 1);
		mTimeBitmapTextureAtlas.load();

		// Wind
		BitmapTextureAtlas mWindBitmapTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 363, 103, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// 6 columns by 2 rows split the wind image into 12 frames.
		this.mWindTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mWindBitmapTextureAtlas, activity, "wind.png", 0, 0, 6, 2);
		mWindBitmapTextureAtlas.load();

		// Icon acid
		BitmapTextureAtlas mAcidAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 82, 76, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mAcidTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAcidAtlas, activity, "acid.png", 0, 0, 1, 1);
		mAcidAtlas.load();
		// Icon saw
		BitmapTextureAtlas mSawAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 82, 76, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSawTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSawAtlas, activity, "saw.png", 0, 0, 1, 1);
		mSawAtlas.load();
		// Icon arrow
		BitmapTextureAtlas mArrowAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 82, 76, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mArrowTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mArrowAtlas, activity, "arrow.png", 0, 0, 1, 1);
		mArrowAtlas.load();
		// Icon spray
		BitmapTextureAtlas mSprayAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 82, 76, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mSprayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSprayAtlas, activity, "spray.png", 0, 0, 1, 1);
		mSprayAtlas.load();
	}

	// Create item on screen
	public void createTopMenu(VertexBufferObjectManager VertexBufferObjectManager, HUD pHud, float pX, float pY) {
		// Top Padding : padding screen top
		float PaddingTop = 10f;
		// Left Padding : padding screen left
		float PaddingLeft = 10f;
		// Right Padding : padding screen right
		float PaddingRight = 10f;
		// Item Padding : padding
		float PaddingIcon = 5f;
		// Initialize number bonus
		numberacid = 0;
		// Counters are reset on every build, so a rebuilt menu starts with no bonuses.
		numberarrow = 0;
		numbersaw = 0;
		numberspray = 0;
		// Bonus item positions along the bottom of the screen
		// X of the first item
		int x = 62;
		// Y
		int y = (int) (PublicVariables.CAMERA_HEIGHT - mAcidTextureRegion.getHeight());

		// Slots step right by the acid icon's width less 10 pixels, so neighbouring icons overlap
		// by 10, and every slot is measured with the acid region. y is the camera height minus the
		// icon height. For an icon 72 wide, x runs 62, 124, 186, 248.
		for (int s = 0; s < pItem.length; s++) {
			pItem[s] = new Point();
			pItem[s].x = (int) (x + s * (mAcidTextureRegion.getWidth() - 10f));
			pItem[s].y = y;
		}
		// Icon gold
		AnimatedSprite Gold = new AnimatedSprite(PaddingLeft, PaddingTop, this.mGoldTextureRegion, VertexBufferObjectManager);
		pHud.attachChild(Gold);
		// Gold
		GoldNumber = new Text(Gold.getX() + Gold.getWidth() + PaddingIcon, 5f + PaddingTop, this.mFont3, "0", 4, VertexBufferObjectManager);
		pHud.attachChild(GoldNumber);
		// Create Energy
		// Position energy bar x
		float xEnergy = PublicVariables.CAMERA_WIDTH / 2 - mEnergyBorderTextureRegion.getWidth() / 2 + PaddingIcon;

		// Border
		AnimatedSprite EnergyBorder = new AnimatedSprite(xEnergy, PaddingTop, this.mEnergyBorderTextureRegion, VertexBufferObjectManager);

		// Process
		EnergyProcess = new AnimatedSprite(EnergyBorder.getX(), EnergyBorder.getY(), this.mEnergyProcessTextureRegion, VertexBufferObjectManager);
		// The fill is attached before the border so the border is drawn over it. The bar is
		// centred on the camera width, then shifted right by PaddingIcon. With an 800-wide camera
		// and a 149-wide border, x = 400 - 74.5 + 5 = 330.5.
		pHud.attachChild(EnergyProcess);
		pHud.attachChild(EnergyBorder);

		// Icon Time
		TimeNumber = new Text(PublicVariables.CAMERA_WIDTH - 40 - PaddingRight, 5f + PaddingTop, this.mFont3, "0.0", 4, VertexBufferObjectManager);
		pHud.attachChild(TimeNumber);

		// The clock icon is placed from the text's x, so it must be created after TimeNumber. It
		// ends PaddingIcon to the left of the text.
		AnimatedSprite Time = new AnimatedSprite(TimeNumber.getX() - this.mTimeTextureRegion.getWidth() - PaddingIcon, PaddingTop, this.mTimeTextureRegion, VertexBufferObjectManager);
		pHud.attachChild(Time);
		// Declare best gold message
		bestGold = new Text(10, 50, this.mFont3, "Best:", 13, VertexBufferObjectManager);
		pHud.attachChild(bestGold);
		// Bonus icons are created here but only attached to the HUD when collected

		// Create acid icon
		acidicon = new AnimatedSprite(pItem[0].x, pItem[0].y, this.mAcidTextureRegion, VertexBufferObjectManager);
		// Declare acid number
		acidNumber = new Text(acidicon.getX() + PaddingIcon + 20, acidicon.getY(), this.mFont2, "", 2, VertexBufferObjectManager);

		// Create arrow icon
		arrowicon = new AnimatedSprite(pItem[1].x, pItem[1].y, this.mArrowTextureRegion, VertexBufferObjectManager);
		// Declare arrow number
		arrowNumber = new Text(arrowicon.getX() + PaddingIcon + 20, arrowicon.getY(), this.mFont2, "", 2, VertexBufferObjectManager);

		// Create saw icon
		sawicon = new AnimatedSprite(pItem[2].x, pItem[2].y, this.mSawTextureRegion, VertexBufferObjectManager);
		// Declare saw number
		sawNumber = new Text(sawicon.getX() + PaddingIcon + 20, sawicon.getY(), this.mFont2, "", 2, VertexBufferObjectManager);
		// Create spray icon
		sprayicon = new AnimatedSprite(pItem[3].x, pItem[3].y, this.mSprayTextureRegion, VertexBufferObjectManager);
		// Declare spray number
		sprayNumber = new Text(sprayicon.getX() + PaddingIcon + 20, sprayicon.getY(), this.mFont2, "", 2, VertexBufferObjectManager);

	}

	// Function add item icon to layout
	public void addicon(String name) {
		// The first collection of a kind attaches its icon and counter to the scene HUD held in
		// PublicVariables. The hasParent check keeps later collections from attaching the same
		// entities again. Names other than the four listed change nothing.
		if (name.equals("acid")) {
			numberacid += 1;
			if (!acidicon.hasParent()) {
				PublicVariables.GameScene.hud.attachChild(acidicon);
				PublicVariables.GameScene.hud.attachChild(acidNumber);
			}
			// The count becomes a string by concatenation with an empty string. Counter texts were
			// created with capacity 2, so counts up to 99 fit.
			acidNumber.setText(numberacid+"");

		} else if (name.equals("arrow")) {
			numberarrow += 1;
			if (!arrowicon.hasParent()) {
				PublicVariables.GameScene.hud.attachChild(arrowicon);
				PublicVariables.GameScene.hud.attachChild(arrowNumber);
			}
			arrowNumber.setText(numberarrow+"");

		} else if (name.equals("saw")) {
			numbersaw += 1;
			if (!sawicon.hasParent()) {
				PublicVariables.GameScene.hud.attachChild(sawicon);
				PublicVariables.GameScene.hud.attachChild(sawNumber);
			}
			sawNumber.setText(numbersaw+"");

		} else if (name.equals("spray")) {
			numberspray += 1;
			if (!sprayicon.hasParent()) {
				PublicVariables.GameScene.hud.attachChild(sprayicon);
				PublicVariables.GameScene.hud.attachChild(sprayNumber);
			}
			sprayNumber.setText(numberspray+"");
		}
	}

	// Function remove item
	public void removeicon(String name) {
		// Each call lowers one counter. When it reaches zero, the icon and its number are
		// detached, so the next addicon sees no parent and attaches them again. Otherwise only the
		// text is refreshed. Names other than the four listed change nothing.
		if (name.equals("acid")) {
			numberacid -= 1;
			if (numberacid == 0) {
				acidNumber.detachSelf();
				acidicon.detachSelf();

			} else {
				acidNumber.setText(numberacid+"");
			}

		} else if (name.equals("arrow")) {
			numberarrow -= 1;
			if (numberarrow == 0) {
				arrowNumber.detachSelf();
				arrowicon.detachSelf();

			} else {
				arrowNumber.setText(numberarrow+"");
			}

		} else if (name.equals("saw")) {
			numbersaw -= 1;
			if (numbersaw == 0) {
				// At zero both entities leave the HUD but keep their positions, so reattaching
				// shows them in the same bottom slot, and addicon rewrites the text afterwards.
				sawicon.detachSelf();
				sawNumber.detachSelf();

			} else {
				sawNumber.setText(numbersaw+"");
			}

		} else if (name.equals("spray")) {
			numberspray -= 1;
			if (numberspray == 0) {
				sprayicon.detachSelf();
				sprayNumber.detachSelf();

			} else {
				sprayNumber.setText(numberspray+"");
			}
		}

	}

}
