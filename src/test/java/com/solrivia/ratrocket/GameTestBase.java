package com.solrivia.ratrocket;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.classitem.TopGameScreen;
import com.solrivia.ratrocket.main.Plane;
import com.solrivia.ratrocket.main.R;
import com.solrivia.ratrocket.main.RatRocket;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Launches the game as a device would and drives it through touches on its view and keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	/**
	 * Set by start; null until a test calls it.
	 */
	protected ActivityController<RatRocket> controller;
	protected RatRocket activity;

	@Before
	public void launch() {
		// PublicVariables is static and outlives each test; put back what a fresh start has.
		PublicVariables.currentScene = SceneType.LOAD;
		PublicVariables.changelevel = false;
		PublicVariables.levelSelect = 1;
		PublicVariables.level = null;
		PublicVariables.isSound = true;
		PublicVariables.isMusic = true;
		PublicVariables.mAdvertisement = null;
		PublicVariables.SQuitScene = PublicVariables.SGoldScene = PublicVariables.SShopScene = null;
		PublicVariables.SLevelScene = PublicVariables.SGameScene = PublicVariables.SVictoryScene = null;
		PublicVariables.SLoseScene = PublicVariables.SMainScene = null;
		// Fixes the device id the system reports, so every run sees the same one.
		Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
	}

	protected void start() {
		// setup runs the activity through create, start and resume until it is visible, as a
		// launch on a device does.
		controller = Robolectric.buildActivity(RatRocket.class).setup();
		activity = controller.get();
	}

	protected void startToMainMenu() {
		start();
		// 3.5 s covers loading before the main menu shows.
		idle(3.5f);
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
	}

	/** Picks the level as level select would, then taps Play and waits until the level is built. */
	protected void playLevel(final int pLevel) {
		// Play opens levelSelect, so setting it first picks the level.
		PublicVariables.levelSelect = pLevel;
		tapScene(find(scene(), "play-button.png"));
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
	}

	/** Lets the opening pan end so that the plane shows, touches it, which starts the countdown, and waits until the flight has begun. */
	protected Plane startFlight() {
		// 3 s for the opening pan, then 1.9 s for the countdown after the tap.
		idle(3);
		tapScene(plane());
		idle(1.9f);
		return plane();
	}

	/** Lets engine time pass until the scene type changes from pFrom, and from LOADLEVEL while a win's destination animates, for at most pSeconds. */
	protected SceneType flyWhile(final SceneType pFrom, final float pSeconds) {
		// Returns the scene reached, or pFrom if time ran out first.
		for (float t = 0; t < pSeconds && (PublicVariables.currentScene == pFrom || PublicVariables.currentScene == SceneType.LOADLEVEL); t += 0.1f) {
			idle(0.1f);
		}
		return PublicVariables.currentScene;
	}

	protected Plane plane() {
		return (Plane) field(PublicVariables.GameScene, "plane");
	}

	/** The game's HUD bar: gold, time, fuel and item counts. */
	protected TopGameScreen top() {
		return (TopGameScreen) field(PublicVariables.GameScene, "toplayer");
	}

	/**
	 * Reads a field declared on the target's own class only; inherited fields are not found, and a
	 * missing field fails the test.
	 */
	protected static Object field(final Object pTarget, final String pName) {
		try {
			final Field field = pTarget.getClass().getDeclaredField(pName);
			field.setAccessible(true);
			return field.get(pTarget);
		} catch (final ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected static void idle(final float pSeconds) {
		// Advances the main looper's clock by pSeconds and runs whatever falls due; anything under
		// a millisecond is dropped.
		ShadowLooper.idleMainLooper((long) (pSeconds * 1000), TimeUnit.MILLISECONDS);
	}

	protected void back() {
		// Only the key-down is sent; the game acts on that.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected View surface() {
		return activity.findViewById(R.id.game_rendersurfaceview);
	}

	protected Camera camera() {
		return PublicVariables.mCamera;
	}

	/** Touches the screen at a point given in camera (HUD) coordinates. */
	protected void touchCamera(final int pAction, final float pX, final float pY) {
		final long now = SystemClock.uptimeMillis();
		final float[] at = toWindow(pX, pY);
		// Single-pointer event with downTime equal to eventTime, as in pinch.
		dispatch(MotionEvent.obtain(now, now, pAction, at[0], at[1], 0));
	}

	/** Where a point given in camera coordinates lies in the activity's window. */
	protected float[] toWindow(final float pX, final float pY) {
		final View view = surface();
		final int[] origin = new int[2];
		view.getLocationInWindow(origin);
		// Scales camera pixels to view pixels and adds the view's offset. For example, a camera
		// surface 424 wide on a view 848 wide at x 0 maps 212 to 424.
		return new float[] {origin[0] + pX * view.getWidth() / camera().getSurfaceWidth(), origin[1] + pY * view.getHeight() / camera().getSurfaceHeight()};
	}

	/** Hands a touch to the activity, which passes it down its window's views as a device's screen does. */
	protected void dispatch(final MotionEvent pEvent) {
		activity.dispatchTouchEvent(pEvent);
		// The event is recycled right after dispatch, so no handler may keep it.
		pEvent.recycle();
	}

	/**
	 * Down then up at one point, with no move between.
	 */
	protected void tapCamera(final float pX, final float pY) {
		touchCamera(MotionEvent.ACTION_DOWN, pX, pY);
		touchCamera(MotionEvent.ACTION_UP, pX, pY);
	}

	/** Taps the centre of an entity on the camera's HUD. */
	protected void tapHud(final Entity pEntity) {
		final float[] c = pEntity.getSceneCenterCoordinates();
		tapCamera(c[0], c[1]);
	}

	/** Taps the centre of an entity on the scene, through the camera's current view. */
	protected void tapScene(final Entity pEntity) {
		final float[] c = sceneToCamera(pEntity.getSceneCenterCoordinates());
		tapCamera(c[0], c[1]);
	}

	/**
	 * Subtracts the camera's left and top edges and scales by surface width over visible width. y
	 * uses the same scale, so both axes must zoom alike. With xMin 100, a visible width of 600 and
	 * a surface of 420, scene x 400 maps to 210.
	 */
	protected float[] sceneToCamera(final float[] pScene) {
		final Camera camera = camera();
		final float scale = camera.getSurfaceWidth() / (camera.getXMax() - camera.getXMin());
		return new float[] {(pScene[0] - camera.getXMin()) * scale, (pScene[1] - camera.getYMin()) * scale};
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	/** The first sprite under the entity, depth first, whose image path ends with the given name. */
	protected static Sprite find(final IEntity pRoot, final String pImage) {
		// Casts to Entity, so every child under pRoot must be one.
		final Entity root = (Entity) pRoot;
		// Matches the end of the asset path, so "sound.png" also matches "pause/sound.png"; tests
		// give folder prefixes where names repeat.
		if (root instanceof Sprite && ((Sprite) root).getTextureRegion().getAssetPath().endsWith(pImage)) {
			return (Sprite) root;
		}
		for (int i = 0; i < root.getChildCount(); i++) {
			final Sprite found = find(root.getChildByIndex(i), pImage);
			if (found != null) {
				return found;
			}
		}
		// Null when nothing under pRoot matches.
		return null;
	}
}
