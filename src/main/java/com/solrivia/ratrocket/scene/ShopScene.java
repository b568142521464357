/*
 * Builds the shop screen. It loads item icons, price images, button tiles and fonts, then lays out
 * one row per shop item on a scene the user can drag up and down, with fixed bars and buttons on a
 * HUD. Item data is read from ItemLibrary in the constructor, and the user's gold is read from
 * UserLibrary each time the scene is created. onLoadResources must run before onCreateScene,
 * because the rows index lsIcon and lsPrice in step with lsItems. A purchase deducts the price
 * from the cached gold, writes it back, refreshes the total and appends an ItemOfShop to
 * PublicVariables.itemOfShops.
 */
package com.solrivia.ratrocket.scene;

import static com.solrivia.ratrocket.base.PublicVariables.CAMERA_HEIGHT;
import static com.solrivia.ratrocket.base.PublicVariables.CAMERA_WIDTH;

import android.graphics.Color;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.main.ItemOfShop;
import com.solrivia.ratrocket.object.ItemShop;
import com.solrivia.ratrocket.util.ItemLibrary;
import com.solrivia.ratrocket.util.UserLibrary;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.HorizontalAlign;

/**
 * Dragging is handled by the scene touch listener set in onCreateScene, not by these detector
 * callbacks.
 */
public class ShopScene extends BaseScene implements  ScrollDetector.IScrollDetectorListener, ClickDetector.IClickDetectorListener{

	public HUD hud;
	private Scene mShopScene;
	
	private Sprite top, bottom;
	private BitmapTextureAtlas mBackgroudTextureAtlas;
	private TextureRegion mBackgroudTextureRegion;
	private BitmapTextureAtlas mTopTextureAtlas;
	private TextureRegion mTopTextureRegion;
	private BitmapTextureAtlas mBottomTextureAtlas;
	private TextureRegion mBottomTextureRegion;
	/**
	 * One icon region per item, in the same order as lsItems, so index x in CreateItems refers to
	 * the same item in lsIcon, lsPrice and lsItems.
	 */
	private List<TextureRegion> lsIcon = new ArrayList<TextureRegion>();
	private ButtonSprite ButtonBack,ButtonBuy,ButtonBuyGold;				
	private BitmapTextureAtlas mbtnBackTextureAtlas;
	private TiledTextureRegion mbtnBackTextureRegion;
	private BitmapTextureAtlas mbtnBuyTextureAtlas;
	private TiledTextureRegion mbtnBuyTextureRegion;
	private BitmapTextureAtlas mbtnBuyGoldTextureAtlas;
	private TiledTextureRegion mbtnBuyGoldTextureRegion;
	/**
	 * One price image per item, filled in the same loop and order as lsIcon.
	 */
	private List<TextureRegion> lsPrice = new ArrayList<TextureRegion>();		
	Font fontName, fontDescription, fontMessages, fontTotal;
	Text textName, textDescription, messages, textTotal;
	/**
	 * Item name taken from the buy button's user data with its last four characters removed; for
	 * example "cheese.png" gives "cheese".
	 */
	private String nameItemUserClick;
	private ArrayList<ItemShop> lsItems; 
	private UserLibrary userLib;
	/**
	 * Touch Y of the last accepted drag position; the drag listener moves the scene by the
	 * difference from this value.
	 */
	private float previous;
	/**
	 * How far the row content extends past the visible scroll area; set in CreateItems and used as
	 * the lower limit when dragging.
	 */
	private float mMaxY = 0.0f;
	private Rectangle scrollBar;
	private SurfaceScrollDetector mScrollDetector;
	private ClickDetector mClickDetector;
	/**
	 * In-memory copy of the user's gold, read in onCreateScene and reduced on each purchase before
	 * being written back through userLib.
	 */
	private int goldCurrentUser;
	private NumberFormat nf;
	public ShopScene(SimpleLayoutGameActivity pActivity, Engine pEngine) {
		super(pActivity, pEngine);
		// The cast only succeeds if GetItemsShop returns an ArrayList; any other List type throws
		// ClassCastException here.
		this.lsItems = (ArrayList<ItemShop>) ItemLibrary.GetItemsShop("data/items.xml");
		this.userLib = new UserLibrary();
		// Default-locale formatter, so the gold total is shown with grouping separators, for
		// example 12345 as "12,345" in an English locale.
		this.nf = NumberFormat.getInstance();
	}

	@Override
	public void onLoadResources() {
		// Paths below resolve under gfx/shop/, so item icons and prices are read from
		// gfx/shop/items/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/shop/");
		for (int i = 0; i < lsItems.size(); i++) {
			// Each item gets its own 83 by 73 atlas for the icon and a 95 by 19 atlas for the
			// price image, and each image must fit inside its atlas.
			BitmapTextureAtlas mMenuBitmapTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(),
					83, 73, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion mMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMenuBitmapTextureAtlas,
					this.pActivity.getApplicationContext(), "items/" + lsItems.get(i).getIcon(), 0, 0);
			mMenuBitmapTextureAtlas.load();
			lsIcon.add(mMenuTextureRegion);
			
			BitmapTextureAtlas mPriceBitmapTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(),
					95, 19, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion mPriceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mPriceBitmapTextureAtlas,
					this.pActivity.getAssets(), "items/" + lsItems.get(i).getIprice(), 0, 0);
			mPriceBitmapTextureAtlas.load();
			lsPrice.add(mPriceTextureRegion);
		}
		mbtnBackTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(), 172, 50, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Split into two columns and one row, giving two tiles: index 0 for the normal look and
		// index 1 for the one set after a press.
		mbtnBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbtnBackTextureAtlas, this.pActivity
				.getAssets(), "back-button.png", 0, 0, 2, 1);
		mbtnBackTextureAtlas.load();
		mbtnBuyTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(), 132, 43, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbtnBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbtnBuyTextureAtlas, this.pActivity
				.getAssets(), "buy-button.png", 0, 0, 2, 1);
		mbtnBuyTextureAtlas.load();
		
		mbtnBuyGoldTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(), 264, 54, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbtnBuyGoldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mbtnBuyGoldTextureAtlas, this.pActivity
				.getAssets(), "buy-gold-button.png", 0, 0, 2, 1);
		mbtnBuyGoldTextureAtlas.load();
		
		mBackgroudTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(), 425, 637, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBackgroudTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBackgroudTextureAtlas, this.pActivity
				.getAssets(), "mainscreen.png", 0, 0); 
		mBackgroudTextureAtlas.load();
		
		mTopTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(), 425, 103, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTopTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mTopTextureAtlas, this.pActivity
				.getAssets(), "top.png", 0, 0);
		mTopTextureAtlas.load();
		
		mBottomTextureAtlas = new BitmapTextureAtlas(this.pActivity.getTextureManager(), 425, 111, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mBottomTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBottomTextureAtlas, this.pActivity
				.getAssets(), "bottom.png", 0, 0);
		mBottomTextureAtlas.load();
//		font
		FontFactory.setAssetBasePath("font/");

		BitmapTextureAtlas fontNameTexture = new BitmapTextureAtlas(
				this.pActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontName = FontFactory.createFromAsset(this.pActivity.getFontManager(),
				fontNameTexture, this.pActivity.getAssets(), "Helvetica Bold.ttf", 20,
				true, Color.WHITE);
		this.fontName.load();
		
		BitmapTextureAtlas fontDescriptionTexture = new BitmapTextureAtlas(
				this.pActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontDescription = FontFactory.createFromAsset(this.pActivity.getFontManager(),
				fontDescriptionTexture, this.pActivity.getAssets(), "Helvetica Bold.ttf", 18,
				true, Color.BLACK);
		this.fontDescription.load();
		
		BitmapTextureAtlas fontMessagesTexture = new BitmapTextureAtlas(
				this.pActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontMessages = FontFactory.createFromAsset(this.pActivity.getFontManager(),
				fontMessagesTexture, this.pActivity.getAssets(), "Helvetica Bold.ttf", 20,
				true,Color.BLUE);
		this.fontMessages.load();
		
		BitmapTextureAtlas fontTotalTexture = new BitmapTextureAtlas(
				this.pActivity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.fontTotal = FontFactory.createFromAsset(this.pActivity.getFontManager(),
				fontTotalTexture, this.pActivity.getAssets(), "comic.ttf", 18,
				true, Color.BLACK);
		this.fontTotal.load();		
		// Replaces the purchased-items list with an empty one each time resources load.
		PublicVariables.itemOfShops = new ArrayList<ItemOfShop>();
	}
	
	@Override
	public Scene onCreateScene() {
		PublicVariables.currentScene = SceneType.SHOP;
		hud = new HUD();
		this.mScrollDetector = new SurfaceScrollDetector(this);
		this.mClickDetector = new ClickDetector(this);
		mShopScene = new Scene();
		mShopScene.setBackground(new Background(0.09804f, 0.6274f, 0.8784f));
		// With binding on, a touch area that got ACTION_DOWN keeps getting the move and up events
		// even after the finger slides off it.
		mShopScene.setTouchAreaBindingOnActionDownEnabled(true);
		mShopScene.setTouchAreaBindingOnActionMoveEnabled(true);

		SpriteBackground bgsprite = new SpriteBackground(new Sprite(0, 0, 
				mBackgroudTextureRegion, pActivity.getVertexBufferObjectManager()));
		mShopScene.setBackground(bgsprite);

		top = new Sprite(0, 0, mTopTextureRegion, pActivity.getVertexBufferObjectManager());
		// The bottom bar starts at y 550, so the buttons at y 570 sit on top of it.
		bottom = new Sprite(0, 550, mBottomTextureRegion, pActivity.getVertexBufferObjectManager());
		
		ButtonBack = new ButtonSprite(30,570, mbtnBackTextureRegion,
				pActivity.getVertexBufferObjectManager()) {	
					
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
							final int action = pSceneTouchEvent.getAction();
							switch (action) {
								case TouchEvent.ACTION_DOWN:
									// Hiding the advertisement touches Android views, so it is
									// posted to the UI thread instead of running on the engine
									// thread.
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
									// The main scene is built on first use and cached in
									// PublicVariables, so later returns reuse it.
									if (PublicVariables.SMainScene == null) {
										PublicVariables.SMainScene = PublicVariables.MainScene.onCreateScene();
									}
									// The HUD is cleared first; otherwise the shop's bars and
									// buttons would stay drawn over the main scene.
									PublicVariables.mCamera.setHUD(null);
									PublicVariables.currentScene = SceneType.MAIN;
									pEngine.setScene(PublicVariables.SMainScene);
									// After disposal onCreateScene must run again before this shop
									// can be shown, and that rebuilds the scene and a new HUD.
									mShopScene.dispose();
									mShopScene = null;
									break;
								
								}
								return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
										pTouchAreaLocalY);
						}
					};	
				ButtonBuyGold = new ButtonSprite(CAMERA_WIDTH - 150,570, mbtnBuyGoldTextureRegion,
							pActivity.getVertexBufferObjectManager()) {
								public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
									final float pTouchAreaLocalX, 
									final float pTouchAreaLocalY) {
										final int action = pSceneTouchEvent.getAction();
										switch (action) {
										case TouchEvent.ACTION_UP:
											// The gold scene is also created lazily and cached,
											// but unlike the back button this path leaves the shop
											// scene alive.
											if (PublicVariables.SGoldScene == null) {
												PublicVariables.SGoldScene = PublicVariables.GoldScene.onCreateScene();
											}	
											PublicVariables.currentScene = SceneType.GOLDBUY;
											pEngine.setScene(PublicVariables.SGoldScene);	
											PublicVariables.mCamera.setHUD(null);
											
									}
									return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
											pTouchAreaLocalY);
								}
		};		
		mShopScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Down records the starting Y so that the first move measures from the touch
				// point.
				if (pSceneTouchEvent.isActionDown()) {
					previous = pSceneTouchEvent.getY();
				}
				if (pSceneTouchEvent.isActionMove()) {
					scrollBar.setPosition(scrollBar.getX(), pSceneTouchEvent.getY());
					// The scene moves only while its new Y stays below 0 and the new Y minus 130
					// stays above -mMaxY. With mMaxY 200, scene Y -50 and a drag of -30, the new Y
					// is -80, and -210 is not above -200, so the move is refused and previous
					// keeps its old value.
					if (pScene.getY() + (pSceneTouchEvent.getY() - previous) - 130 > -mMaxY
							&& pScene.getY() + (pSceneTouchEvent.getY() - previous) < 0) {
						pScene.setPosition(pScene.getX(), pScene.getY() + (pSceneTouchEvent.getY() - previous));
						previous = pSceneTouchEvent.getY();
					}
				}
				return false; // returning false allows processing to continue
			}
		});
		userLib.isparsed = false;
		this.goldCurrentUser = userLib.getGold();
		// Attached to the top bar, so its position is relative to that sprite.
		this.textTotal = new Text(CAMERA_WIDTH - 90, 30, this.fontTotal,
				nf.format(goldCurrentUser), new TextOptions(
						HorizontalAlign.CENTER), this.pActivity
						.getVertexBufferObjectManager());
		top.attachChild(textTotal);
		// Order matters: the HUD is filled before the camera shows it, and CreateItems needs
		// mShopScene, which already exists here.
		SetHud();
		CreateItems();
		PublicVariables.mCamera.setHUD(hud);
		return mShopScene;
	}

	/**
	 * The bars, back and buy gold buttons go on the HUD, not the scene, so they stay fixed while
	 * the scene scrolls.
	 */
	public void SetHud() {
		hud.attachChild(bottom);
		hud.attachChild(top);
		hud.attachChild(ButtonBack);
		hud.registerTouchArea(ButtonBack);
		hud.attachChild(ButtonBuyGold);
		hud.registerTouchArea(ButtonBuyGold);
	}
	
	public void CreateItems() {
		// Visible list height between the top and bottom bars.
		final int HEIGHT_SCROLL = CAMERA_HEIGHT - 215;
		final Entity rectangleGroup = new Entity();
		final float BAR_X_POS = CAMERA_WIDTH - 4;
		final float BAR_Y_POS = 110;
		final float BAR_WIDTH = 3;
		mShopScene.attachChild(rectangleGroup);
		Rectangle rect;
		int spriteX = 10;
		int spriteY = 110;
		int pos = 110;
		for (int x = 0; x < lsIcon.size(); x++) {
			// Rows are 100 px apart starting at y 110, so row 0 is at 110, row 1 at 210 and row 2
			// at 310; each 90 px rectangle leaves a 10 px gap.
			float itemY = (x * 100) + pos;
			// Even and odd rows get different colours so neighbouring items are easy to tell
			// apart.
			if (x % 2 == 0) {
				rect = makeColoredRectangle(0, itemY,0.78431374f, 0.4117647f,0.1882353f);
			} else {
				rect = makeColoredRectangle(0, itemY,0.5176471f, 0.5176471f,0.5176471f);
			}
			rectangleGroup.attachChild(rect);
			
			// Text starts 20 px after the icon's width, to the right of the icon that begins at x
			// 10.
			this.textName = new Text(20 + lsIcon.get(x).getWidth(), itemY + 10, this.fontName,
					lsItems.get(x).getName(), new TextOptions(
							HorizontalAlign.CENTER), this.pActivity.getVertexBufferObjectManager());	
			StringBuilder desBuild = ProcessString(x);			
			this.textDescription = new Text(20 + lsIcon.get(x).getWidth(), itemY + 40, this.fontDescription,
					desBuild.toString(), new TextOptions(HorizontalAlign.LEFT), this.pActivity
							.getVertexBufferObjectManager());		 
			mShopScene.attachChild(textName);
			mShopScene.attachChild(textDescription);

			final Sprite price = new Sprite(CAMERA_WIDTH - 100, itemY + 10, lsPrice.get(x), pActivity
							.getVertexBufferObjectManager());
			mShopScene.attachChild(price);
			// Centres the icon in the 100 px row; a 73 px tall icon is placed at itemY + 13.
			Sprite sprite = new Sprite(spriteX, itemY + ((100 - lsIcon.get(x).getHeight()) / 2), lsIcon.get(x), pActivity
							.getVertexBufferObjectManager());
				// Right-aligned 20 px from the screen edge. The tiled region is one 66 by 43 tile,
				// so y is itemY + 10 + 28.5.
				ButtonBuy = new ButtonSprite(
						CAMERA_WIDTH - mbtnBuyTextureRegion.getWidth() - 20,
						itemY + 10 + ((100 - mbtnBuyTextureRegion.getHeight()) / 2), mbtnBuyTextureRegion, pActivity
								.getVertexBufferObjectManager()) {
							public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
								final float pTouchAreaLocalX, 
								final float pTouchAreaLocalY) {
									final int action = pSceneTouchEvent.getAction();
									// User data holds the icon file name set below; dropping four
									// characters removes an extension such as ".png".
									final String nameItem = this.getUserData().toString();
									nameItemUserClick = nameItem.substring(0, nameItem.length() - 4);
									// Any previous message is removed on every touch event, before
									// the action type is checked.
									if(messages != null){
										hud.detachChild(messages);
										messages.clearEntityModifiers();
										messages.dispose();
										messages = null;
									}
									switch (action) {
									case TouchEvent.ACTION_UP:
										// The tag holds the item's price, set from lsItems after
										// the button is built.
										final int price = this.getTag();
										// Only a price strictly above the gold is refused, so
										// buying with exactly enough gold leaves 0.
										if(price > goldCurrentUser){
											String msg = "You not enough gold to buy "+nameItemUserClick;
											this.setCurrentTileIndex(1);
											messages = new Text(10, 82, fontMessages,msg, pActivity.getVertexBufferObjectManager());
											// Fades the message in from fully transparent to
											// opaque over one second.
											messages.registerEntityModifier(new AlphaModifier(1f, .0f, 1f));
											hud.attachChild(messages);
										}
										else
										{
											// For example, with 500 gold and a price of 120, 380
											// is saved and shown.
											goldCurrentUser = goldCurrentUser - price;
											userLib.isparsed= false;
											userLib.setGold(goldCurrentUser);
											textTotal.setText(nf.format(goldCurrentUser));
											ItemOfShop item = new ItemOfShop();
											item.name = nameItemUserClick;
											// Each purchase appends a new entry, even when the
											// same item is bought again.
											PublicVariables.itemOfShops.add(item);
											String msg = "You just buy 1 "+ nameItemUserClick;	
											this.setCurrentTileIndex(1);
											messages = new Text(100, 82, fontMessages,msg, pActivity.getVertexBufferObjectManager());
											messages.registerEntityModifier(new AlphaModifier(1f, .0f, 1f));
											hud.attachChild(messages);
										}
								}
								return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
										pTouchAreaLocalY);
							}
				};
				ButtonBuy.setCurrentTileIndex(0);
				ButtonBuy.setTag(Integer.valueOf(lsItems.get(x).getPrice()));
				ButtonBuy.setUserData(lsItems.get(x).getIcon());
				mShopScene.attachChild(sprite);
		        mShopScene.attachChild(ButtonBuy);
		        mShopScene.registerTouchArea(ButtonBuy);
			// For Scrolling
			spriteY += 30 + sprite.getHeight();
		}
		// Scrolling
		mMaxY = spriteY - HEIGHT_SCROLL;
		// Scrollbar size calculation
		float barsize = HEIGHT_SCROLL
				/ ((mMaxY + HEIGHT_SCROLL) / HEIGHT_SCROLL);
		scrollBar = new Rectangle(BAR_X_POS, BAR_Y_POS, BAR_WIDTH, barsize,
				pActivity.getVertexBufferObjectManager());
		scrollBar.setColor(1, 0, 0);
	}
	
	/**
	 * Splits the description into two lines at the first space at or after its midpoint. For
	 * "Makes the rat fly faster" (length 24), index 12 is 't', and the scan stops at the space at
	 * 13, giving "Makes the rat \nfly faster". The description must contain such a space.
	 */
	private StringBuilder ProcessString(int x){
		int  vt;
		StringBuilder desBuild = new StringBuilder();
		String des = lsItems.get(x).getDescription();
		// When the midpoint itself is a space, that space is replaced by " \n" directly.
		char c = des.charAt(des.length() / 2);
		if (c == ' '){
			vt = (des.length() / 2);
			desBuild.append(des.substring(0, vt)+" \n"+des.substring(vt + 1,des.length()));
		} else {
			vt = (des.length() / 2) +1 ;
			while(des.charAt(vt) != ' '){
				vt += 1;
			}
			desBuild.append(des.substring(0,vt)+" \n"+des.substring(vt + 1,des.length()));
		}
		return desBuild;		
	}
	
	@Override
	public void onClick(ClickDetector pClickDetector, int pPointerID,
			float pSceneX, float pSceneY) {		
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
			float distanceX, float pDistanceY) {		
	}

	/**
	 * Full camera width and 90 px tall, drawn at 70% opacity so the scene background shows
	 * through.
	 */
	private Rectangle makeColoredRectangle(float pX, float pY, float pRed,float pGreen, float pBlue) {	
		Rectangle coloredRect = new Rectangle(pX, pY, CAMERA_WIDTH, 90, pActivity
				.getVertexBufferObjectManager());
		coloredRect.setColor(pRed, pGreen, pBlue,0.7f);
		return coloredRect;
	}
}
