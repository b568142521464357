/*
 * Shows a startup splash: a logo fades in over a white background, and once the fade ends the
 * scene switches to a full loading background with a looping run animation near the bottom.
 * onLoadResources must run before onCreateScene, because the sprites built there read the texture
 * regions that onLoadResources fills into the fields. Each of the three atlases is created, filled
 * and loaded to the GPU in onLoadResources.
 */
package com.solrivia.ratrocket.scene;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;

public class LoadScene extends BaseScene
{

	private BitmapTextureAtlas loadBgBitmapTextureAtlas;
    private TextureRegion loadBgTexture;
    private TiledTextureRegion runloadTexture;
    private BuildableBitmapTextureAtlas loadRunBitmapTextureAtlas;
    
    private BitmapTextureAtlas  logoTextureAtlas;
    private TiledTextureRegion logoTexture;
    public LoadScene(SimpleLayoutGameActivity pActivity, Engine pEngine) {
		super(pActivity, pEngine);
	}

	@Override
	public void onLoadResources() {
		// The base path is static on the factory, so it applies to every later createFromAsset
		// call until another loader sets its own.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/loadscreen/");
		loadBgBitmapTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(),426,640,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadBgTexture= BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadBgBitmapTextureAtlas,pActivity,"loadscreen.png",0,0);
		loadBgBitmapTextureAtlas.load();
		
		logoTextureAtlas = new BitmapTextureAtlas(pActivity.getTextureManager(), 275, 103, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A 1 by 1 tiled region is a single frame that covers the whole image at the atlas origin.
		logoTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(logoTextureAtlas, pActivity, "logo-solrivia.png", 0, 0, 1, 1);
		logoTextureAtlas.load();
		
		// NEAREST filtering keeps the animation frames' pixels sharp instead of blending
		// neighbouring texels.
		loadRunBitmapTextureAtlas = new BuildableBitmapTextureAtlas(pActivity.getTextureManager(),1016,462,TextureOptions.NEAREST);
		// The image is cut into 3 columns by 2 rows, six frames; a buildable atlas gets no
		// coordinates here because build() places the image later.
		runloadTexture = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(loadRunBitmapTextureAtlas,pActivity,"loading.png",3,2);
		try 
		{
			// build() must come before load(), since it is what packs loading.png into the atlas;
			// if packing throws, the exception is only logged and load() is skipped.
			loadRunBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
			loadRunBitmapTextureAtlas.load();
		} 
		catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
		{
			Debug.e(e);
		}
	}

	@Override
	public Scene onCreateScene() {
		final Scene loadScene = new Scene();
		// Colour components run from 0 to 1, so 1,1,1 is white.
		loadScene.setBackground(new Background(1,1,1));
		// Centres the logo: if the camera were 480 wide and the logo 275 wide, x = 240 - 137.5 =
		// 102.5.
		final Sprite logoSprite = new Sprite((PublicVariables.CAMERA_WIDTH/2) - logoTexture.getWidth() / 2, (PublicVariables.CAMERA_HEIGHT/2) - logoTexture.getHeight() / 2, 
		logoTexture, pActivity.getVertexBufferObjectManager());
		// Fades from fully transparent to opaque over 2.5 seconds, the same delay as the timer
		// below, so the switch happens as the fade completes.
		logoSprite.registerEntityModifier(new AlphaModifier(2.5f, 0f, 1f));
		loadScene.attachChild(logoSprite);
		// After the logo fades in, switch to the loading background and animation
		loadScene.registerUpdateHandler(new TimerHandler(2.5f, new ITimerCallback()
		{
			// The two-argument TimerHandler does not auto-reset, so this callback runs once.
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) 
			{
				SpriteBackground bg = new SpriteBackground(new Sprite(0,0,loadBgTexture,
						pActivity.getVertexBufferObjectManager()));
				loadScene.setBackground(bg);
				loadScene.detachChild(logoSprite);
				// x centres one frame horizontally; y puts the sprite two frame heights above the
				// bottom, shifted 10 down: with a 640 camera height and 100-pixel frames, y = 640
				// - 200 + 10 = 450.
				AnimatedSprite facerunload = new AnimatedSprite((PublicVariables.CAMERA_WIDTH-runloadTexture.getWidth())/2,PublicVariables.CAMERA_HEIGHT-(runloadTexture.getHeight()*2)+10
				, runloadTexture, pActivity.getVertexBufferObjectManager());
				// Each frame shows for 80 ms and the animation loops, so one six-frame cycle takes
				// 480 ms.
				facerunload.animate(80);
				loadScene.attachChild(facerunload);
			}
		}));
		return loadScene;
	}
}
