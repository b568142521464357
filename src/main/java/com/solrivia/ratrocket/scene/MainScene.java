/*
 * Builds the main menu scene: onLoadResources loads the menu textures, creates the shared
 * background music and sound effects into PublicVariables and refreshes the saved level data, and
 * onCreateScene must run after it to lay out a background and five buttons over the lower half of
 * the camera. The play, level-select and shop buttons hand control to other scenes through
 * PublicVariables: each calls back() on this scene and builds the next scene before giving it to
 * the engine. The music and sound toggles flip the global isMusic and isSound flags, which
 * onCreateScene reads to show each toggle's off tile when the menu is rebuilt.
 */
package com.solrivia.ratrocket.scene;

import com.solrivia.ratrocket.base.BaseScene;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.util.UserLibrary;

import java.io.IOException;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class MainScene extends BaseScene {

    // DECLARE
    private TiledTextureRegion mbtnPlay, mbtnLevelSelect, mbtnShop, mbtnMusic, mbtnSound, mbgMainScreen;
    /**
     * Play, level-select and shop share the 592x150 atlas in three 50-pixel rows; music and sound
     * share the 150x108 atlas in two 54-pixel rows.
     */
    private BitmapTextureAtlas mBitmapPlay_Select_Shop, mBitmapMusic_Sound;
    private BitmapTextureAtlas mBitmapMainScreen;
    private ButtonSprite ButtonPlay, ButtonSelect, ButtonShop;
    private TiledSprite ButtonSound, ButtonMusic;
    /**
     * X is the full camera width and Y half the camera height; the buttons sit in the lower half,
     * split into four bands of height Y/4 each.
     */
    final float X = PublicVariables.CAMERA_WIDTH, Y = (PublicVariables.CAMERA_HEIGHT / 2);

    public MainScene (SimpleLayoutGameActivity pActivity,Engine pEngine){
        super(pActivity,pEngine);
    }
    @Override
    public void onLoadResources() {

        // LOAD GRAPHIC
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/mainscreen/");

        // Each atlas must be large enough to hold every region placed in it at the offsets below,
        // or the images would overlap or be cut off.
        mBitmapMusic_Sound = new BitmapTextureAtlas(pActivity.getTextureManager(), 150, 108, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBitmapMainScreen = new BitmapTextureAtlas(pActivity.getTextureManager(), 426, 638, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBitmapPlay_Select_Shop = new BitmapTextureAtlas(pActivity.getTextureManager(), 592, 150, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // two tiles per button: normal and pressed
        mbtnPlay = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapPlay_Select_Shop, pActivity.getApplicationContext(), "play-button.png", 0, 0, 2, 1);
        mbtnLevelSelect = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapPlay_Select_Shop, pActivity.getApplicationContext(), "level-select-button.png", 0, 50, 2, 1);
        mbtnShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapPlay_Select_Shop, pActivity.getApplicationContext(), "shop-button.png", 0, 100, 2, 1);

        mbtnMusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapMusic_Sound, pActivity.getApplicationContext(), "music.png", 0, 0, 2, 1);
        mbtnSound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapMusic_Sound, pActivity.getApplicationContext(), "sound.png", 0, 54, 2, 1);

        // The background is a single tile (1x1), so it can be built with the same tiled-region
        // factory as the buttons.
        mbgMainScreen = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mBitmapMainScreen, pActivity.getApplicationContext(), "main-screen.png",0,0,1,1);

        // The atlases are loaded only after all their regions are placed, so the regions are ready
        // when onCreateScene builds sprites from them.
        mBitmapPlay_Select_Shop.load();
        mBitmapMusic_Sound.load();
        mBitmapMainScreen.load();

        // LOAD MUSIC

        MusicFactory.setAssetBasePath("mfx/");

        // If a file fails to load, the exception is only logged and the rest of this block is
        // skipped, leaving the later PublicVariables music fields unassigned by this call.
        try {
            PublicVariables.mBgMusic = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pActivity, "bg/Main Music.mp3");
            // Background music starts as soon as resources load and then loops; the flying track
            // is only prepared, set to loop and left stopped.
            PublicVariables.mBgMusic.play();
            PublicVariables.mBgMusic.setLooping(true);
            PublicVariables.mFlying = MusicFactory.createMusicFromAsset(pEngine.getMusicManager(), pActivity, "bg/Flying.mp3");
            PublicVariables.mFlying.setLooping(true);
        } catch (final IOException e) {
            Debug.e(e);
        }

        // LOAD SOUND

        SoundFactory.setAssetBasePath("mfx/");

        // The sounds are stored in PublicVariables for use by other scenes; an exception here
        // skips every sound after the one that threw.
        try {
            PublicVariables.mSoundVictory = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Victory.mp3");
            PublicVariables.mSoundFail = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Fail.mp3");
            PublicVariables.mSoundPowerUp = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Power Up.mp3");
            PublicVariables.mSoundCrash = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Crash.mp3");
            PublicVariables.mSoundEffectOn = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Effect On.mp3");
            PublicVariables.mSoundRocketOn = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Rocket on.mp3");
            PublicVariables.mFuelOut = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/fuel out.mp3");
            PublicVariables.mStartFly = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/Start Fly.mp3");
            PublicVariables.mSoundPowerUse = SoundFactory.createSoundFromAsset(pActivity.getSoundManager(), pActivity, "effect/power use.mp3");
        } catch (final IOException e) {
            Debug.e(e);
        }

        // LEVEL

        UserLibrary userdata = new UserLibrary();
        // levelSelect is read only after writeXML has run with NumberLevel.
        userdata.writeXML(PublicVariables.NumberLevel);
        PublicVariables.levelSelect = userdata.getLastLevel();

    }

    @Override
    public Scene onCreateScene() {
        //  HIDE ADS

        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Android views must be changed on the UI thread, so the hide is posted with
                // runOnUiThread; the null check covers runs where no advertisement object exists.
                if (PublicVariables.mAdvertisement != null) {
                    PublicVariables.mAdvertisement.hideAdvertisement();
                }
            }
        });

        // CREATE SCENE

        Scene mScene = new Scene();
        mScene.setBackground(new Background(Color.WHITE)); // color background

        // CREATE BUTTON

        createButtonPlay(mScene);
        createButtonSeclect(mScene);
        createButtonShop(mScene);
        createButtonMusic(mScene);
        createButtonSound(mScene);

        // CREATE BACKGROUND MAINSCREEN

        Sprite bgMain = new Sprite(0, 0, mbgMainScreen, pActivity.getVertexBufferObjectManager());

        // REGISTER TOUCH AREA

        mScene.registerTouchArea(ButtonMusic);
        mScene.registerTouchArea(ButtonSound);
        mScene.registerTouchArea(ButtonShop);
        mScene.registerTouchArea(ButtonSelect);
        mScene.registerTouchArea(ButtonPlay);

        // ATACHED SPRITE INTO SCENE

        mScene.attachChild(bgMain);
        mScene.attachChild(ButtonPlay);
        mScene.attachChild(ButtonSelect);
        mScene.attachChild(ButtonShop);
        mScene.attachChild(ButtonSound);
        mScene.attachChild(ButtonMusic);

        // With binding on ACTION_DOWN, the area that got the press keeps receiving the later
        // events of that touch, including the ACTION_UP the handlers below act on.
        mScene.setTouchAreaBindingOnActionDownEnabled(true);

        // SET STATE FOR BUTTON

        if (!PublicVariables.isSound) {
            ButtonSound.setCurrentTileIndex(1);
        }
        if (!PublicVariables.isMusic) {
            ButtonMusic.setCurrentTileIndex(1);
        }

        return mScene;
    }

    /**
     * Centres the play button horizontally in the first Y/4 band, then pushes it 20 pixels down;
     * for example, with a camera height of 800 (Y = 400) and a 50-pixel-tall button, its top is
     * 400 + (100 - 50) / 2 + 20 = 445.
     */
    private void createButtonPlay(Scene pScene) {

        // create button
        ButtonPlay = new ButtonSprite((X - mbtnPlay.getWidth()) / 2, (Y + (Y / 4 - mbtnPlay.getHeight()) / 2) + 20, mbtnPlay, pActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The superclass call keeps ButtonSprite's pressed/normal tile switching; its
                // result is ignored and true is returned so the touch is consumed.
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                int action = pSceneTouchEvent.getAction();
                switch (action) {
                    // TOUCH IN
                    case TouchEvent.ACTION_DOWN:
                        // Music is paused on press, not on release, and nothing on this path
                        // restarts it.
                        if (PublicVariables.mBgMusic.isPlaying()) {
                            PublicVariables.mBgMusic.pause();
                        }
                        break;
                    // TOUCH OUT
                    case TouchEvent.ACTION_UP:
                        PublicVariables.changelevel = true;
                        // The menu is backed out before the game scene is built, and currentScene
                        // is set before setScene so the recorded type matches the scene shown.
                        PublicVariables.SMainScene.back();
                        System.gc();
                        PublicVariables.SGameScene = PublicVariables.GameScene.onCreateScene();
                        PublicVariables.currentScene = PublicVariables.SceneType.LOADLEVEL;
                        pEngine.setScene(PublicVariables.SGameScene);
                        break;

                }
                return true;
            }
        };
    }

    private void createButtonSeclect(Scene pScene) {
        // Centred in the second band: top = Y + Y/4 + (Y/4 - height) / 2, with no extra offset.
        ButtonSelect = new ButtonSprite((X - mbtnLevelSelect.getWidth()) / 2, (Y + (Y / 4) + (Y / 4 - mbtnLevelSelect.getHeight()) / 2), mbtnLevelSelect, pActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                int action = pSceneTouchEvent.getAction();
                switch (action) {
                    case TouchEvent.ACTION_UP:
                        PublicVariables.SMainScene.back();
                        System.gc();
                        // The level scene's HUD is set on the camera before its scene is created
                        // and shown.
                        PublicVariables.mCamera.setHUD(PublicVariables.LevelScene.hud);
                        PublicVariables.SLevelScene = null;
                        PublicVariables.SLevelScene = PublicVariables.LevelScene.onCreateScene();
                        PublicVariables.currentScene = PublicVariables.SceneType.LEVEL;
                        pEngine.setScene(PublicVariables.SLevelScene);
                        break;

                }
                return true;
            }
        };

    }

    private void createButtonShop(Scene pScene) {
        // Centred in the third band, then lifted 20 pixels.
        ButtonShop = new ButtonSprite((X - mbtnShop.getWidth()) / 2, Y + (Y / 2) + (Y / 4 - mbtnShop.getHeight()) / 2 - 20, mbtnShop, pActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                int action = pSceneTouchEvent.getAction();
                switch (action) {
                    case TouchEvent.ACTION_UP:
                        PublicVariables.SMainScene.back();
                        System.gc();
                        // The shop's HUD replaces the camera HUD before the shop scene is rebuilt
                        // from scratch.
                        PublicVariables.mCamera.setHUD(PublicVariables.ShopScene.hud);
                        PublicVariables.SShopScene = null;
                        PublicVariables.SShopScene = PublicVariables.ShopScene.onCreateScene();
                        pEngine.setScene(PublicVariables.SShopScene);
                        break;

                }
                return true;
            }
        };
    }

    private void createButtonMusic(Scene pScene) {
        // The x value works out to X/2 - 30, and y is the fourth band centred and lifted 20
        // pixels, the same row as the sound toggle at 3X/4.
        ButtonMusic = new TiledSprite((2 * X) / 4 + 20 - 50, Y + (Y / 2) + (Y / 4) + (Y / 4 - mbtnMusic.getHeight()) / 2 - 20, mbtnMusic, pActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                int action = pSceneTouchEvent.getAction();
                switch (action) {
                    case TouchEvent.ACTION_UP:
                        // The toggle follows whether the music is actually playing rather than the
                        // tile shown, so each tap brings the icon and isMusic back in line with
                        // the player.
                        if (PublicVariables.mBgMusic.isPlaying()) {
                            PublicVariables.mBgMusic.pause();
                            setCurrentTileIndex(1);
                            PublicVariables.isMusic = false;
                        } else {
                            PublicVariables.mBgMusic.play();
                            setCurrentTileIndex(0);
                            PublicVariables.isMusic = true;
                        }
                        break;
                }
                return true;
            }
        };
    }

    private void createButtonSound(Scene pScene) {
        ButtonSound = new TiledSprite((3 * X) / 4, Y + (Y / 2) + (Y / 4) + (Y / 4 - mbtnSound.getHeight()) / 2 - 20, mbtnSound, pActivity.getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                int action = pSceneTouchEvent.getAction();
                switch (action) {
                    case TouchEvent.ACTION_UP:
                        // Sound state follows the tile index alone: 0 means on, and each tap flips
                        // both the tile and isSound without touching any sound object.
                        if (getCurrentTileIndex() == 0) {
                            setCurrentTileIndex(1);
                            PublicVariables.isSound = false;
                        } else {
                            setCurrentTileIndex(0);
                            PublicVariables.isSound = true;
                        }
                        break;
                }

                return true;
            }
        };
    }
}
