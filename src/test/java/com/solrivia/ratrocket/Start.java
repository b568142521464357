/*
 * Starts the game activity under Robolectric, lets four seconds of engine time pass, then prints
 * the current scene type and the asset path, tile and position of every sprite on the background,
 * the scene and the HUD. It makes no assertions and only reports what is on screen.
 */
package com.solrivia.ratrocket;

import android.provider.Settings;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.main.RatRocket;

import java.util.concurrent.TimeUnit;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): runs RatRocket in Robolectric, its Android host, lets 4 s of engine time pass
 * and prints the scene that shows and the image behind each sprite on the scene and the HUD.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() {
		// The secure device id is set before the activity is built on the next line, so any read
		// of it during setup finds a value.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		final RatRocket activity = Robolectric.buildActivity(RatRocket.class).setup().get();
		// Advancing the main looper's clock drives the engine, which posts 60 updates a second
		// there, so four seconds gives about 240 updates.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		System.out.println("Scene: " + PublicVariables.currentScene);
		if (activity.getEngine().getScene().getBackground() instanceof SpriteBackground) {
			print("background", ((SpriteBackground) activity.getEngine().getScene().getBackground()).getSprite(), "");
		}
		print("scene", activity.getEngine().getScene(), "");
		if (PublicVariables.mCamera.getHUD() != null) {
			print("HUD", PublicVariables.mCamera.getHUD(), "");
		}
	}

	/**
	 * Walks the entity tree depth first and indents each level two more spaces. Entities that are
	 * not sprites print nothing, but their children are still visited; each child is cast to
	 * Entity.
	 */
	private static void print(final String pWhere, final Entity pEntity, final String pIndent) {
		if (pEntity instanceof Sprite) {
			System.out.println(pIndent + pWhere + ": " + ((Sprite) pEntity).getTextureRegion().getAssetPath()
					+ (pEntity instanceof TiledSprite ? " tile " + ((TiledSprite) pEntity).getCurrentTileIndex() : "")
					+ " at " + pEntity.getX() + "," + pEntity.getY());
		}
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			print(pWhere, (Entity) pEntity.getChildByIndex(i), pIndent + "  ");
		}
	}
}
