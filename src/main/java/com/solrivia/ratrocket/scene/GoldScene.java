/*
 * Builds a buy-gold screen. onLoadResources loads the textures under gfx/buygold/ and fetches the
 * item list from GoldLibrary, and onCreateScene must run after it because it reads those regions
 * and the item list. The scene has a background, a back button that switches to the shop scene,
 * and one ItemBuyGold panel per item, stacked down the screen.
 */
package com.solrivia.ratrocket.scene;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.Item;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.classitem.ItemBuyGold;
import com.solrivia.ratrocket.util.GoldLibrary;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.color.Color;

public class GoldScene extends BaseScene {
	private BitmapTextureAtlas mBitmapBackground;
	private TiledTextureRegion mbgroundTextureRegion;

	private BitmapTextureAtlas mBitmapButtonBuy_Back;
	private TiledTextureRegion mButtonBuyTextureRegion;
	private TiledTextureRegion mBackTextureRegion;
	
	private BitmapTextureAtlas mBitmapItem;
	private List<TiledTextureRegion> mbgItemTextureRegion = new ArrayList<TiledTextureRegion>();

	private Scene pmScene;
	private Item[] us;

	public GoldScene(final SimpleLayoutGameActivity pActivity,
			final Engine pEngine) {
		super(pActivity, pEngine);
	}

	@Override
	public void onLoadResources() {
		// The factory's base path is global, so it must be set before any createTiledFromAsset
		// call below resolves a file name.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/buygold/");
		mBitmapBackground = new BitmapTextureAtlas(pActivity.getTextureManager(), 426, 640,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapBackground,
				pActivity.getApplicationContext(), "screen.png", 0, 0, 1, 1);
		mBitmapBackground.load();

        
        // Buy and back share one 176x100 atlas: buy.png sits at y 0 and back.png at y 50, and each
        // is cut into 2 columns by 1 row, giving two frames side by side.
        mBitmapButtonBuy_Back = new BitmapTextureAtlas(pActivity.getTextureManager(), 176, 100,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mButtonBuyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapButtonBuy_Back,
                pActivity.getApplicationContext(), "buy.png", 0, 0, 2, 1);
        mBackTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapButtonBuy_Back,
                pActivity.getApplicationContext(), "back.png", 0, 50, 2, 1);
        mBitmapButtonBuy_Back.load();

        
        
        
		// The three item panels are stacked at y 0, 84 and 168, so each gets 84 of the atlas's 252
		// pixels of height. Their list order is the index that onCreateScene uses.
		mBitmapItem = new BitmapTextureAtlas(pActivity.getTextureManager(), 426, 252,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mbgItemTextureRegion.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapItem, pActivity, "item1.png", 0, 0, 1, 1));
		mbgItemTextureRegion.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapItem, pActivity, "item2.png", 0, 84, 1, 1));
		mbgItemTextureRegion.add(BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				mBitmapItem, pActivity, "item3.png", 0, 168, 1, 1));
		pEngine.getTextureManager().loadTexture(mBitmapItem);
		
		GoldLibrary goldLib = new GoldLibrary();
		// The next line replaces this array, so its size does not limit how many items are shown.
		us=new Item[PublicVariables.bNUMBER_ITEMGOLD];
		us=goldLib.GetAllGold(false);
	}

	@Override
	public Scene onCreateScene() {
		float paddingy = PublicVariables.bPADDING_ITEMY;
		float paddingx = PublicVariables.bPADDING_ITEMX;
		pmScene = new Scene();
		pmScene.setBackground(new Background(Color.WHITE));

		SpriteBackground bgsprite = new SpriteBackground(new Sprite(0, 0, mbgroundTextureRegion,
                pActivity.getVertexBufferObjectManager()));
		// Places the back button at x 50, 70 pixels above the bottom edge of the camera.
		Sprite backsprite = new Sprite(50, PublicVariables.CAMERA_HEIGHT-70,
                    mBackTextureRegion, pActivity.getVertexBufferObjectManager()) {
                            @Override
                            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                            final float pTouchAreaLocalX, final float pTouchAreaLocalY)
                            {
                                    int action = pSceneTouchEvent.getAction();          
                                    switch (action) {
                                    case TouchEvent.ACTION_UP:                                                        
                                    	// The shop scene is built only on the first return and
                                    	// then cached in SShopScene, so later returns reuse the
                                    	// same scene.
                                    	PublicVariables.mCamera.setHUD(PublicVariables.ShopScene.hud);
                                            if (PublicVariables.SShopScene == null)                                 
                                            	PublicVariables.SShopScene = PublicVariables.ShopScene.onCreateScene();   
                                            PublicVariables.currentScene = PublicVariables.SceneType.SHOP;
                                            pEngine.setScene(PublicVariables.SShopScene);
                                            break;
                                    default:
                                            break;
                                    }
                            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                            }
                    };
            // Without registerTouchArea, onAreaTouched is never called; attachChild alone only
            // draws the sprite.
            pmScene.registerTouchArea(backsprite);
            pmScene.setBackground(bgsprite);
            pmScene.attachChild(backsprite);
            
		// mbgItemTextureRegion is indexed by i and holds three regions, so an item list longer
		// than three makes get(i) throw IndexOutOfBoundsException.
		for (int i = 0; i < us.length; i++) {
			ItemBuyGold sp = new ItemBuyGold(paddingx, paddingy,
					mbgItemTextureRegion.get(i), mButtonBuyTextureRegion, us[i],
					pActivity.getVertexBufferObjectManager()) {
			};
			pmScene.attachChild(sp);
			// Each panel moves down by 1.4 times its height, truncated: 84 * 1.4 = 117.6, which
			// becomes 117. The panels therefore start at paddingy, paddingy+117 and paddingy+234.
			paddingy += (int) (mbgItemTextureRegion.get(i).getHeight() * 1.4);
		}
		return pmScene;
	}
}
