/*
 * Builds and runs the level-select screen: it loads fonts and texture atlases, lays four PageLevel
 * panels side by side in a scene with first levels nine apart, and puts back, previous and next
 * buttons on a camera HUD. Page state lives in pagecurent and pageindex, which move together with
 * the camera's x offset. Swipes and arrow taps pass through the same page bounds and
 * camera-position checks before shifting the camera by one screen width. A short tap on an
 * unlocked ItemLevel stores its number in PublicVariables and switches to a freshly built game
 * scene, while the back button resets page state and returns to the cached main scene.
 * onLoadResources must run before onCreateScene, which uses the regions, font and user library it
 * creates.
 */
package com.solrivia.ratrocket.scene;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.UserLevel;
import com.solrivia.ratrocket.classitem.ItemLevel;
import com.solrivia.ratrocket.classitem.PageLevel;
import com.solrivia.ratrocket.util.UserLibrary;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Level picker laid out as pages side by side. Each page is one camera width and is turned by
 * swipes or by the arrow buttons in the HUD. `pagecurent` is 1-based and `pageindex` is the matching
 * 0-based page index, so `pageindex == pagecurent - 1` must hold wherever either one changes.
 */
public class LevelScene extends BaseScene implements ScrollDetector.IScrollDetectorListener,
		ClickDetector.IClickDetectorListener, IOnSceneTouchListener, IOnAreaTouchListener {

	/**
	 * Levels per page; with LEVELS = 36, CreateMenuBoxes builds 36 / 9 = 4 pages, while the page
	 * limits in the scroll code come from PublicVariables.NumberLevel / ITEM_ONPAGE.
	 */
	private static final int ITEM_ONPAGE = 9;
	private static final int LEVELS = 36;
	/**
	 * The back button sits 20 px from the left and 70 px above the bottom edge of the camera.
	 */
	private static final int PADINGY_BACKX = 20;
	private static final int PADINGY_BACKY = 70;
	/**
	 * Shared y of both arrows; the previous arrow is inset 27 px from the camera's min x and the
	 * next arrow 90 px from its max x.
	 */
	private static final int PADINGY_LEFT_RIGHT = 40;
	private static final int PADING_RIGHTX = 90;
	private static final int PADING_LEFTX = 27;
	public HUD hud;

	private Scene levelScene;
	private int pagecurent = 1;
	public SurfaceScrollDetector mScrollDetector;
	private ClickDetector mClickDetector;

	private BitmapTextureAtlas mBitmapBackground;
	private BitmapTextureAtlas starBitmapTextureAtlas;
	private BitmapTextureAtlas mLockRocketMenuBitmapTextureAtlas;
	private BitmapTextureAtlas mUnLockRocketMenuBitmapTextureAtlas;
	private BitmapTextureAtlas mMenuTextureAtlas;
	private BitmapTextureAtlas mBitmapBack;
	private BitmapTextureAtlas mComingSoonBitmapTextureAtlas;

	private TiledTextureRegion mbgroundTextureRegion;
	private TiledTextureRegion mbgroundAnphalTextureRegion;
	private TiledTextureRegion mbackTextureRegion;
	private TiledTextureRegion mMenuLeftTextureRegion;
	private TiledTextureRegion mMenuRightTextureRegion;
	private TiledTextureRegion mComingSoonTextureRegion;

	/**
	 * Total width of all pages minus one camera width; with four camera-wide pages that is 3 *
	 * CAMERA_WIDTH.
	 */
	private float mMaxX = 0;
	private Sprite btnBack;
	private Sprite menuleft;
	private Sprite menuright;
	private Rectangle scrollBar;

	/**
	 * Start x of the current gesture: the scroll detector stores a distance here and the area
	 * listener stores a scene x, and each reads it back in its own finish step.
	 */
	public float begin_x = 0;
	/**
	 * Index 0 holds the unlocked level tiles and index 1 the locked ones; the add order in
	 * onLoadResources fixes which index each gets.
	 */
	private List<TiledTextureRegion> ItemTextureRegion = new ArrayList<TiledTextureRegion>();
	/**
	 * Four star regions, added in star1 to star4 order.
	 */
	private List<TiledTextureRegion> StartTextureRegion = new ArrayList<TiledTextureRegion>();

	private int pageindex = 0;

	private BitmapTextureAtlas mDroidFontTexture;
	private Font mDroidFont;

	private UserLibrary user;
	/**
	 * Per-level user data, replaced on every onCreateScene and handed to every page.
	 */
	private UserLevel[] us;
	/**
	 * Pixel tolerance: a horizontal move larger than this turns a page, and for Scroll the
	 * camera's left edge may lie up to this far left of a page start.
	 */
	private float delta = 50;

	protected static float FONT_SIZE = 40;

	public LevelScene(SimpleLayoutGameActivity pActivity, Engine pEngine) {
		super(pActivity, pEngine);
	}

	@Override
	public void onLoadResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/levelscreen/");
		FontFactory.setAssetBasePath("font/");

		// The font is baked into a 256x256 atlas; both the atlas and the font are loaded here
		// before any text is drawn.
		mDroidFontTexture = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mDroidFont = FontFactory.createFromAsset(pActivity.getFontManager(),
				mDroidFontTexture, pActivity.getAssets(), "MISTRAL.TTF",
				FONT_SIZE, true, -1);
		pEngine.getTextureManager().loadTexture(mDroidFontTexture);
		pEngine.getFontManager().loadFonts(mDroidFont);

		mUnLockRocketMenuBitmapTextureAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 214, 100,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		pEngine.getTextureManager().loadTexture(
				mUnLockRocketMenuBitmapTextureAtlas);

		// Each level-state atlas is 214x100 and holds one image cut into a 2x1 grid, giving a
		// normal and a pressed frame.
		mLockRocketMenuBitmapTextureAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 214, 100,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		ItemTextureRegion.add(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mUnLockRocketMenuBitmapTextureAtlas,
						pActivity, "UnLocklevel.png", 0, 0, 2, 1));
		ItemTextureRegion.add(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mLockRocketMenuBitmapTextureAtlas,
						pActivity, "Locklevel.png", 0, 0, 2, 1));

		pEngine.getTextureManager().loadTexture(
				mLockRocketMenuBitmapTextureAtlas);

		starBitmapTextureAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 64, 108,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Star images are stacked in one 64x108 atlas at y 0, 27, 54 and 81, so each gets a 27 px
		// band.
		StartTextureRegion.add(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(starBitmapTextureAtlas, pActivity,
						"star1.png", 0, 0, 1, 1));
		StartTextureRegion.add(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(starBitmapTextureAtlas, pActivity,
						"star2.png", 0, 27, 1, 1));
		StartTextureRegion.add(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(starBitmapTextureAtlas, pActivity,
						"star3.png", 0, 54, 1, 1));
		StartTextureRegion.add(BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(starBitmapTextureAtlas, pActivity,
						"star4.png", 0, 81, 1, 1));

		pEngine.getTextureManager().loadTexture(starBitmapTextureAtlas);

		mMenuTextureAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 110, 120,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Previous and next share one 110x120 atlas, at y 0 and 60, each split into two frames.
		mMenuLeftTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mMenuTextureAtlas, pActivity,
						"previous.png", 0, 0, 2, 1);
		mMenuRightTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mMenuTextureAtlas, pActivity,
						"next.png", 0, 60, 2, 1);
		pEngine.getTextureManager().loadTexture(mMenuTextureAtlas);

		mBitmapBack = new BitmapTextureAtlas(pActivity.getTextureManager(),
				160, 44, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// back.png spans the 160 px atlas in two frames of 80 px each.
		mbackTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapBack, pActivity, "back.png", 0, 0,
						2, 1);
		pEngine.getTextureManager().loadTexture(mBitmapBack);

		mBitmapBackground = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 860, 1280,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The plain background and the translucent page overlay are stacked at y 0 and 640 in one
		// 860x1280 atlas.
		mbgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapBackground, pActivity,
						"screenlevel.png", 0, 0, 1, 1);
		mbgroundAnphalTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapBackground, pActivity,
						"screen-alpha.png", 0, 640, 1, 1);
		pEngine.getTextureManager().loadTexture(mBitmapBackground);

		mComingSoonBitmapTextureAtlas = new BitmapTextureAtlas(
				pActivity.getTextureManager(), 50, 50,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mComingSoonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mComingSoonBitmapTextureAtlas, pActivity,
						"lock.png", 0, 0, 1, 1);
		pEngine.getTextureManager().loadTexture(mComingSoonBitmapTextureAtlas);

		user = new UserLibrary();
		// Sized to the level count here; onCreateScene replaces it with the array the library
		// returns.
		us = new UserLevel[PublicVariables.NumberLevel];
	}

	@Override
	public Scene onCreateScene() {

		// Ad calls go through runOnUiThread because Android views may only be changed on the UI
		// thread.
		pActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				
				if (PublicVariables.mAdvertisement != null){
					PublicVariables.mAdvertisement.showAdvertisement();
				}
			}
		});
		
		user.isparsed = false;
		us = user.getAllUserLevelInfor(PublicVariables.NumberLevel);
		levelScene = new Scene();
		SpriteBackground bgsprite = new SpriteBackground(new Sprite(0, 0,
				mbgroundTextureRegion, pActivity.getVertexBufferObjectManager()));
		levelScene.setBackground(bgsprite);

		mScrollDetector = new SurfaceScrollDetector(this);
		mClickDetector = new ClickDetector(this);

		levelScene.setOnSceneTouchListener(this);
		levelScene.setOnAreaTouchListener(this);
		// With binding on, the area that took ACTION_DOWN keeps getting the move and up events of
		// that gesture even if the finger leaves it, which lets onAreaTouched pair begin_x with
		// the release.
		levelScene.setTouchAreaBindingOnActionDownEnabled(true);
		levelScene.setTouchAreaBindingOnActionMoveEnabled(true);
		levelScene.setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		// Pages are built after the level info is fetched, since each page is given the us array.
		CreateMenuBoxes();
		// Caps the camera's horizontal speed at 1000 px/s when it moves toward a new center after
		// a page turn.
		PublicVariables.mCamera.setMaxVelocityX(1000);
		return levelScene;

	}

	private void CreateMenuBoxes() {

		// Page state starts on the first page each time the boxes are rebuilt.
		pageindex = 0;
		pagecurent = 1;
		int spriteX = 0;
		int spriteY = 0;
		int iLevel = 1;

		// Four passes for 36 levels; each page starts where the previous one ends, and the first
		// levels handed over are 1, 10, 19 and 28.
		for (int x = 0; x < LEVELS / ITEM_ONPAGE; x++) {

			PageLevel aSprite = new PageLevel(spriteX, spriteY, x + 1,
					levelScene, mbgroundAnphalTextureRegion,
					StartTextureRegion, ItemTextureRegion, mDroidFont, iLevel,
					us, pActivity.getVertexBufferObjectManager(),mComingSoonTextureRegion);

			levelScene.attachChild(aSprite);
			levelScene.registerTouchArea(aSprite);
			spriteX += aSprite.getWidth();
			iLevel += ITEM_ONPAGE;

		}
		// create scroll bar
		mMaxX = spriteX - PublicVariables.CAMERA_WIDTH;
		// Bar width is the camera width divided by the number of screens: four 480 px pages give
		// 1920, so 480 / (1920 / 480) = 120 px.
		float scrollbarsize = PublicVariables.CAMERA_WIDTH
				/ ((mMaxX + PublicVariables.CAMERA_WIDTH) / PublicVariables.CAMERA_WIDTH);
		// A 3 px cyan strip 20 px above the bottom edge of the screen.
		scrollBar = new Rectangle(0, (PublicVariables.CAMERA_HEIGHT - 20), scrollbarsize,
				3, pActivity.getVertexBufferObjectManager());
		scrollBar.setColor(0, 1, 1);
		levelScene.attachChild(scrollBar);

		btnBack = new Sprite(PADINGY_BACKX, PublicVariables.CAMERA_HEIGHT
				- PADINGY_BACKY, mbackTextureRegion,
				pActivity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				int action = pSceneTouchEvent.getAction();
				switch (action) {

				case TouchEvent.ACTION_DOWN:
					
					// Hides the ad on the UI thread before leaving, matching the show call in
					// onCreateScene.
					pActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							
							if (PublicVariables.mAdvertisement != null){
								PublicVariables.mAdvertisement.hideAdvertisement();
							}
						}
					});
					
					// Resetting the page and centering the camera on the first screen puts the
					// main scene back at its normal view.
					pageindex = 0;
					pagecurent = 1;
					PublicVariables.mCamera.setCenterDirect(
							PublicVariables.CAMERA_WIDTH / 2,
							PublicVariables.CAMERA_HEIGHT / 2);
					// Removing the HUD keeps the arrows and back button from drawing or taking
					// touches over the main scene.
					PublicVariables.mCamera.setHUD(null);
					// The main scene is built only on the first return and reused afterwards.
					if (PublicVariables.SMainScene == null)
						PublicVariables.SMainScene = PublicVariables.MainScene
								.onCreateScene();
					PublicVariables.currentScene = PublicVariables.SceneType.MAIN;

					pEngine.setScene(PublicVariables.SMainScene);
					break;

				default:
					break;
				}
				// Returning true marks every touch on the button as handled, not just ACTION_DOWN.
				return true;
			}
		};
		// HUD children stay fixed on screen while the camera moves, so each arrow's position is
		// taken once from the camera bounds at creation time.
		menuleft = new Sprite(PublicVariables.mCamera.getXMin() + PADING_LEFTX,
				PADINGY_LEFT_RIGHT, mMenuLeftTextureRegion, pActivity
						.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				int action = pSceneTouchEvent.getAction();
				switch (action) {
				case TouchEvent.ACTION_DOWN:
					// Only the sign of the argument matters to Scroll.
					Scroll(-100);
					break;

				default:
					break;
				}
				return true;
			}
		};
		menuright = new Sprite(PublicVariables.mCamera.getXMax()
				- PADING_RIGHTX, PADINGY_LEFT_RIGHT, mMenuRightTextureRegion,
				pActivity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
				int action = pSceneTouchEvent.getAction();
				switch (action) {
				case TouchEvent.ACTION_DOWN:
					Scroll(100);
					break;

				default:
					break;
				}
				return true;
			}
		};
		hud = new HUD();

		hud.attachChild(btnBack);
		hud.attachChild(menuleft);
		hud.attachChild(menuright);

		hud.registerTouchArea(btnBack);
		hud.registerTouchArea(menuleft);
		hud.registerTouchArea(menuright);

		PublicVariables.mCamera.setHUD(hud);

		levelScene.registerTouchArea(menuright);
		levelScene.registerTouchArea(menuleft);
		levelScene.registerTouchArea(btnBack);

		// On page 1 there is no previous page, so only the next arrow shows.
		menuleft.setVisible(false);
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
		// Keeps the detector's start distance so onScrollFinished can measure the whole gesture as
		// a difference.
		begin_x = pDistanceX;
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector,
			int pPointerID, float pDistanceX, float pDistanceY) {

		// Positive dx turns forward, negative turns back, and zero does nothing.
		float dx = pDistanceX - begin_x;

		if (dx > 0) {

			// Turns the page only if the camera is within 100 px of page `pageindex`'s left edge, which
			// keeps a swipe from skipping a page while the camera is off position.
			if ((PublicVariables.mCamera.getXMin() + 100) >= pageindex
					* PublicVariables.CAMERA_WIDTH) {

				// The last page number is NumberLevel / ITEM_ONPAGE with integer division; e.g.
				// NumberLevel 36 gives 4, so a swipe from page 3 moves to page 4 and index 3 and
				// the next arrow is then hidden.
				if (pagecurent < PublicVariables.NumberLevel / ITEM_ONPAGE) {
					PublicVariables.mCamera.offsetCenter(
							PublicVariables.CAMERA_WIDTH, 0);
					pagecurent += 1;
					menuleft.setVisible(true);
					pageindex += 1;
				}
				// Checked after the increment so the arrow hides on reaching the last page, and
				// also when the swipe started there.
				if (pagecurent == PublicVariables.NumberLevel / ITEM_ONPAGE) {
					menuright.setVisible(false);
				}

			}

		} else if (dx < 0) {
			// Mirror test for going back: the camera's left edge must be no more than 100 px right
			// of the start of page pageindex.
			if ((PublicVariables.mCamera.getXMin() - 100) <= (pageindex * PublicVariables.CAMERA_WIDTH)) {

				if (pagecurent > 1) {
					PublicVariables.mCamera.offsetCenter(
							-PublicVariables.CAMERA_WIDTH, 0);
					pagecurent -= 1;
					menuright.setVisible(true);
					pageindex -= 1;
				}
				if (pagecurent == 1) {
					menuleft.setVisible(false);
				}
			}
		}
	}

	public void Scroll(float dx) {

		if (dx > 0) {

			// Refuses to move unless the camera sits on page `pageindex`. That keeps `pageindex`, `pagecurent` and
			// the camera offset in step.
			if (checkPositionCamera(pageindex)) {
				// Same last-page limit as in onScrollFinished, so arrows and swipes stop at the
				// same page.
				if (pagecurent < PublicVariables.NumberLevel / ITEM_ONPAGE) {
					PublicVariables.mCamera.offsetCenter(
							PublicVariables.CAMERA_WIDTH, 0);
					pagecurent += 1;
					menuleft.setVisible(true);
					pageindex += 1;
				}
				if (pagecurent == PublicVariables.NumberLevel / ITEM_ONPAGE) {
					menuright.setVisible(false);

				}

			}

		} else if (dx < 0) {
			if (checkPositionCamera(pageindex)) {

				// Going back from page 2 moves the camera left by one width, sets pagecurent 1 and
				// pageindex 0, shows the next arrow, and the check below then hides the previous
				// arrow.
				if (pagecurent > 1) {
					PublicVariables.mCamera.offsetCenter(
							-PublicVariables.CAMERA_WIDTH, 0);
					pagecurent -= 1;
					menuright.setVisible(true);
					pageindex -= 1;
				}
				if (pagecurent == 1) {
					menuleft.setVisible(false);
				}
			}
		}
	}

	/**
	 * True when the camera's left edge is no more than `delta` px left of and no more than 50 px
	 * right of `pageindex * CAMERA_WIDTH`. For example, with a width of 480 and pageindex = 2, that is XMin from
	 * 910 to 1010.
	 */
	private boolean checkPositionCamera(int pageindex) {
		return (PublicVariables.mCamera.getXMin() + delta) >= (pageindex * PublicVariables.CAMERA_WIDTH)
				&& PublicVariables.mCamera.getXMin() - 50 <= (pageindex * PublicVariables.CAMERA_WIDTH);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// pages and level items share this listener; only items react to presses
		String s = pTouchArea.toString();
		switch (pSceneTouchEvent.getAction()) {

		case TouchEvent.ACTION_DOWN:
			// Scene x at press time, compared with the release x in ACTION_UP.
			begin_x = pSceneTouchEvent.getX();
			// Tile 1 shows the pressed frame.
			if (!s.contains("PageLevel")) {
				((ItemLevel) pTouchArea).setCurrentTileIndex(1);

			}
			break;
		case TouchEvent.ACTION_UP:

			// A finger moving left gives positive dx: down at 400 and up at 300 give 100 > 50, so
			// Scroll(100) turns to the next page; exactly 50 either way counts as a tap.
			float dx = begin_x - pSceneTouchEvent.getX();
			if (dx > delta || dx < -delta) {
				Scroll(dx);
			} else {
				if (!s.contains("PageLevel")) {
					ItemLevel ILevel = ((ItemLevel) pTouchArea);
					ILevel.setCurrentTileIndex(0);
					// A tap on a locked item only resets its frame.
					if (ILevel.unlock) {
						if (PublicVariables.mBgMusic.isPlaying()) {
							PublicVariables.mBgMusic.pause();
						}
						// The chosen level is stored in PublicVariables before the game scene is
						// created.
						PublicVariables.changelevel = true;
						PublicVariables.levelSelect = ILevel.number;
						back();
						System.gc();
						// Unlike the main scene, the game scene is built anew on every level
						// start.
						PublicVariables.SGameScene = PublicVariables.GameScene
								.onCreateScene();
						PublicVariables.currentScene = PublicVariables.SceneType.LOADLEVEL;
						pEngine.setScene(PublicVariables.SGameScene);
					}
				}
			}
			break;

		case TouchEvent.ACTION_MOVE:

			// Any move drops the pressed frame, though the release can still start the level if
			// the net move stays within delta.
			if (!s.contains("PageLevel")) {
				((ItemLevel) pTouchArea).setCurrentTileIndex(0);
			}
			break;
		}
		return true;
	}

	/**
	 * Click detector callbacks land here and are ignored; level taps are decided in onAreaTouched.
	 */
	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {

	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Scene touches are fed only to the click detector, and returning true reports them as
		// handled.
		mClickDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}
}
