/*
 * Provides a pause overlay: onLoadResources creates an empty Scene and points the texture factory
 * at the pause graphics, and onCreateScene disables the background on this object and returns that
 * Scene.
 */
package com.solrivia.ratrocket.scene;

import com.solrivia.ratrocket.base.BaseScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class PauseScene extends BaseScene {

    private Sprite bg;
    private ButtonSprite resume,restart,quit;
    private TiledSprite sound,music;
    private Scene pauseScene;
    public boolean isCreate =false;

    public PauseScene (SimpleLayoutGameActivity pActivity,Engine pEngine){
        super(pActivity,pEngine);
    }

    @Override
    public void onLoadResources() {
        pauseScene= new Scene();
        // ADD GRP
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/pause/");

    }

    @Override
    public Scene onCreateScene() {

        setBackgroundEnabled(false);

        return pauseScene;
    }

    /**
     * Stacks resume, restart and quit downward from y 660 with 10-pixel gaps, then puts sound and
     * music side by side below quit; sound sits at x 40 and music at sound's x plus its width plus
     * 30.
     */
    public void setPosition(){

        final float startPointX=20;
        final float startPointY=650;
        final float paddingbutton=10;
        final float ButtonX=30;
        final float ButtonY=startPointY+paddingbutton;
        bg.setPosition(startPointX,startPointY);
        resume.setPosition(ButtonX,ButtonY);
        restart.setPosition(ButtonX,resume.getY()+resume.getHeight()+paddingbutton);
        quit.setPosition(ButtonX,restart.getY()+restart.getHeight()+paddingbutton);
        sound.setPosition(ButtonX+paddingbutton, quit.getY()+quit.getHeight()+paddingbutton);
        music.setPosition(sound.getX()+sound.getWidth()+paddingbutton+20, quit.getY()+quit.getHeight()+paddingbutton);


    }
}
