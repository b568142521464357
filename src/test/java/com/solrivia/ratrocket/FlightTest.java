/*
 * Drives whole flights through the running game with simulated touches and keys, and checks the
 * resulting scene changes, HUD contents, sounds, camera moves and saved state. Each test first
 * reaches the main menu and picks a level through the base class. It then starts the flight by
 * tapping the plane and lets engine time pass in small idle steps while polling the static
 * PublicVariables for the current scene. Helpers build one- and two-finger MotionEvents in camera
 * coordinates and hand them to the activity as a device would.
 */
package com.solrivia.ratrocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.classitem.TopGameScreen;
import com.solrivia.ratrocket.main.Plane;
import com.solrivia.ratrocket.util.UserLibrary;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FlightTest extends GameTestBase {
	/** Flies on until the scene changes, returning the highest plane tile seen (3 and up: breaking). */
	private int flyToEnd(final Plane pPlane) {
		// Polls every 0.05 s of engine time for at most 20 s, i.e. 400 steps, keeping the largest
		// tile index so a breaking frame shown only briefly is still caught.
		int tile = 0;
		for (float t = 0; t < 20 && PublicVariables.currentScene == SceneType.GAME; t += 0.05f) {
			idle(0.05f);
			tile = Math.max(tile, pPlane.getCurrentTileIndex());
		}
		return tile;
	}

	@Test
	public void crashIntoObstacleShowsLoseScreen() {
		startToMainMenu();
		playLevel(3);
		// Level 3 is flown without steering, so the plane is expected to hit its obstacle and
		// break.
		assertTrue(flyToEnd(startFlight()) >= 3);
		assertEquals(SceneType.LOSE, PublicVariables.currentScene);
		// The lose screen sits as a child scene over the game scene, which still shows the crash
		// image, and the HUD is detached.
		assertSame(PublicVariables.SLoseScene, PublicVariables.SGameScene.getChildScene());
		assertNotNull(find(PublicVariables.SGameScene, "towercrash.png"));
		assertNull(camera().getHUD());

		tapScene(find(PublicVariables.SLoseScene, "restar.png"));
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		// Restart rebuilds the same level with its single obstacle back in place.
		assertEquals(3, PublicVariables.level.level.id);
		assertEquals(1, PublicVariables.level.staticobstacles.size());
		flyToEnd(startFlight());
		assertEquals(SceneType.LOSE, PublicVariables.currentScene);
		// Back on the lose screen leads to the main menu, not level select.
		back();
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertSame(PublicVariables.SMainScene, scene());

		tapScene(find(scene(), "play-button.png"));
		// Back is ignored until the level is built, also after an earlier level was played.
		back();
		assertEquals(SceneType.LOADLEVEL, PublicVariables.currentScene);
		idle(2.1f);
		flyToEnd(startFlight());
		// Select on the lose screen goes to level select, dropping the level's music and resuming
		// the background music.
		tapScene(find(PublicVariables.SLoseScene, "select.png"));
		assertEquals(SceneType.LEVEL, PublicVariables.currentScene);
		assertSame(PublicVariables.SLevelScene, scene());
		assertNull(PublicVariables.level.mMusic);
		assertTrue(PublicVariables.mBgMusic.isPlaying());
	}

	@Test
	public void fuelOutBreaksThePlane() {
		startToMainMenu();
		playLevel(4);
		final Plane plane = startFlight();
		// Read by reflection from the game scene's private field; it stays fully transparent until
		// the fuel runs out.
		final AnimatedSprite fuelExpired = (AnimatedSprite) field(PublicVariables.GameScene, "fuelexpired");
		while (fuelExpired.getAlpha() == 0) {
			idle(0.1f);
		}
		assertTrue(fuelExpired.isAnimationRunning());
		assertTrue(PublicVariables.mFuelOut.isPlaying());
		// The fuel warning sound is expected to loop exactly three times.
		assertEquals(3, PublicVariables.mFuelOut.getLoopCount());
		assertTrue(flyToEnd(plane) >= 3);
		assertEquals(SceneType.LOSE, PublicVariables.currentScene);
		// Once the flight ends, the warning sprite is detached from the scene.
		assertFalse(fuelExpired.hasParent());
	}

	@Test
	public void itemsAddGoldShowOnHudAndClearObstacles() {
		startToMainMenu();
		playLevel(2);
		final Plane plane = startFlight();
		final TopGameScreen top = top();
		// Level 2 holds an arrow pickup; the loop waits until the plane has collected it.
		while (plane.items.isEmpty()) {
			idle(0.05f);
		}
		assertEquals("1", top.arrowNumber.getText().toString());
		// The count text sits directly on the game HUD while the plane carries an item.
		assertSame(PublicVariables.GameScene.hud, top.arrowNumber.getParent());
		assertEquals(1, PublicVariables.level.staticobstacles.size());
		// The collected arrow then clears the level's single obstacle on its own.
		while (!PublicVariables.level.staticobstacles.isEmpty()) {
			idle(0.05f);
		}
		assertEquals(0, top.numberarrow);
		assertFalse(top.arrowNumber.hasParent());
		assertTrue(plane.items.isEmpty());
		// Gem gold is only added at the end: still 0 after the obstacle, 10 once the level is won.
		assertEquals(0, plane.totalGoldofGem);
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 10));
		assertEquals(10, plane.totalGoldofGem);
		back();

		// 100 gold is enough for the first buy button, the acid, as in MenuTest. The bought acid
		// is then spent on level 3's obstacle, which empties the shop item list.
		new UserLibrary().setGold(100);
		tapScene(find(scene(), "shop-button.png"));
		tapScene(find(scene(), "buy-button.png"));
		tapHud((Entity) find(PublicVariables.ShopScene.hud, "back-button.png"));
		playLevel(3);
		startFlight();
		assertEquals("1", top().acidNumber.getText().toString());
		assertTrue(top().acidNumber.hasParent());
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 10));
		assertTrue(PublicVariables.itemOfShops.isEmpty());
		assertTrue(PublicVariables.level.staticobstacles.isEmpty());
	}

	/** Collecting the arrow clears level 2's rock on its own; an arrow bought in the shop is kept for a later flight. */
	@Test
	public void oneObstacleSpendsOneItem() {
		startToMainMenu();
		// 150 gold; each child whose user data mentions arrow is tapped, yet exactly one shop item
		// is expected afterwards.
		new UserLibrary().setGold(150);
		tapScene(find(scene(), "shop-button.png"));
		for (int i = 0; i < scene().getChildCount(); i++) {
			final Entity child = (Entity) scene().getChildByIndex(i);
			if (child.getUserData() != null && child.getUserData().toString().contains("arrow")) {
				tapScene(child);
			}
		}
		assertEquals(1, PublicVariables.itemOfShops.size());
		tapHud((Entity) find(PublicVariables.ShopScene.hud, "back-button.png"));
		playLevel(2);
		final Plane plane = startFlight();
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 10));
		assertTrue(plane.items.isEmpty());
		// The rock was cleared by the collected arrow, so the bought one is still in the list.
		assertEquals(1, PublicVariables.itemOfShops.size());
	}

	@Test
	public void rocketControlBoostsAndTurnsWhileHeld() {
		startToMainMenu();
		playLevel(1);
		final Plane plane = startFlight();
		// A HUD entity's scene coordinates are camera coordinates, so they can go straight to
		// touchCamera.
		final float[] control = ((Entity) field(PublicVariables.GameScene, "control1")).getSceneCenterCoordinates();
		touchCamera(MotionEvent.ACTION_DOWN, control[0], control[1]);
		// Holding control1 raises speedRocket0 to 20 while speedRocket1 stays at 5; while they
		// differ, the plane is expected to turn more than 5 degrees within 0.2 s.
		assertEquals(20f, (Float) field(PublicVariables.GameScene, "speedRocket0"), 0);
		assertEquals(5f, (Float) field(PublicVariables.GameScene, "speedRocket1"), 0);
		assertTrue(plane.Rockets[0].isAnimationRunning());
		assertTrue(PublicVariables.mSoundRocketOn.isPlaying());
		assertTrue(PublicVariables.mSoundRocketOn.isLooping());
		idle(0.2f);
		assertTrue(Math.abs(plane.getRotation()) > 5);
		touchCamera(MotionEvent.ACTION_UP, control[0], control[1]);
		assertEquals(5f, (Float) field(PublicVariables.GameScene, "speedRocket0"), 0);
		assertFalse(plane.Rockets[0].isAnimationRunning());
		// Release resets the flame animation to its first frame and stops the looping rocket
		// sound.
		assertEquals(0, plane.Rockets[0].getCurrentTileIndex());
		assertFalse(PublicVariables.mSoundRocketOn.isPlaying());

		// A finger that slides off the control before it lifts still releases the rocket.
		touchCamera(MotionEvent.ACTION_DOWN, control[0], control[1]);
		// 212, 300 lies away from the control, so the up arrives there and not on the control.
		touchCamera(MotionEvent.ACTION_MOVE, 212, 300);
		touchCamera(MotionEvent.ACTION_UP, 212, 300);
		assertEquals(5f, (Float) field(PublicVariables.GameScene, "speedRocket0"), 0);
		assertFalse(PublicVariables.mSoundRocketOn.isPlaying());
	}

	/**
	 * Drags one finger in camera coordinates through the midpoint, then waits 2 s for the camera
	 * to settle; drag(100, 100, 200) moves at y 150, then 200.
	 */
	private void drag(final float pX, final float pFromY, final float pToY) {
		touchCamera(MotionEvent.ACTION_DOWN, pX, pFromY);
		touchCamera(MotionEvent.ACTION_MOVE, pX, (pFromY + pToY) / 2);
		touchCamera(MotionEvent.ACTION_MOVE, pX, pToY);
		touchCamera(MotionEvent.ACTION_UP, pX, pToY);
		idle(2);
	}

	@Test
	public void lookAroundBeforeTheFlight() {
		startToMainMenu();
		playLevel(1);
		final SmoothCamera camera = (SmoothCamera) camera();
		final float mapHeight = PublicVariables.level.level.mapheight;
		idle(0.5f);
		// Before the flight the camera starts zoomed out to 0.7.
		assertEquals(0.7f, camera.getZoomFactor(), 0.001f);
		// A drag down: the camera steps up from the bottom of the map (3) to its middle (2), then its top (1).
		drag(100, 100, 200);
		assertEquals(mapHeight / 2, camera.getCenterY(), 0.5f);
		assertEquals(PublicVariables.CAMERA_WIDTH / 2f, camera.getCenterX(), 0.5f);
		drag(100, 100, 200);
		// At the top step the camera's upper edge reaches 0.
		assertEquals(camera.getYMin(), 0, 0.5f);
		// A drag up from the top steps back to the middle.
		drag(100, 200, 100);
		assertEquals(mapHeight / 2, camera.getCenterY(), 0.5f);

		// The asserted zooms fit the old zoom times the spread ratio, held between 0.7 and 1: 0.7
		// × 120/60 = 1.4 gives 1, 1 × 40/200 = 0.2 gives 0.7, and 0.7 × 120/100 = 0.84.
		pinch(60, 120);
		assertEquals(1f, camera.getZoomFactor(), 0.001f);
		pinch(200, 40);
		assertEquals(0.7f, camera.getZoomFactor(), 0.001f);
		pinch(100, 120);
		assertEquals(0.84f, camera.getZoomFactor(), 0.001f);
	}

	/** Two fingers move apart from pFrom to pTo pixels of the camera, then lift. */
	private void pinch(final float pFrom, final float pTo) {
		// Every event shares one timestamp; the fingers sit at y 300, symmetric about x 212, so
		// pinch(60, 120) moves them from 182 and 242 to 152 and 272.
		final long now = SystemClock.uptimeMillis();
		final float[] from0 = toWindow(212 - pFrom / 2, 300), from1 = toWindow(212 + pFrom / 2, 300);
		final float[] to0 = toWindow(212 - pTo / 2, 300), to1 = toWindow(212 + pTo / 2, 300);
		final float y = from0[1];
		dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, pointers(1), coords(y, from0[0]), 0, 0, 1, 1, 0, 0, 0, 0));
		// The second finger goes down with pointer index 1 packed into the action, matching id 1
		// from pointers.
		dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, pointers(2),
				coords(y, from0[0], from1[0]), 0, 0, 1, 1, 0, 0, 0, 0));
		dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, pointers(2), coords(y, to0[0], to1[0]), 0, 0, 1, 1, 0, 0, 0, 0));
		dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, pointers(2),
				coords(y, to0[0], to1[0]), 0, 0, 1, 1, 0, 0, 0, 0));
		// The second finger lifts first, then the first, and 1 s of engine time lets the zoom
		// settle.
		dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, pointers(1), coords(y, to0[0]), 0, 0, 1, 1, 0, 0, 0, 0));
		idle(1);
	}

	private static MotionEvent.PointerProperties[] pointers(final int pCount) {
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pCount];
		for (int i = 0; i < pCount; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			// Ids equal indices, so pointer index 1 in the actions names id 1.
			properties[i].id = i;
		}
		return properties;
	}

	/**
	 * All pointers share pY; one coordinate set is made per x given.
	 */
	private static MotionEvent.PointerCoords[] coords(final float pY, final float... pX) {
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pX.length];
		for (int i = 0; i < pX.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pX[i];
			coords[i].y = pY;
		}
		return coords;
	}

	@Test
	public void pauseMenuInFlight() {
		startToMainMenu();
		playLevel(1);
		Plane plane = startFlight();
		final float[] control = ((Entity) field(PublicVariables.GameScene, "control2")).getSceneCenterCoordinates();
		// Holding control2 keeps the rocket sound on, so the test can check that pausing pauses it
		// rather than stopping it.
		touchCamera(MotionEvent.ACTION_DOWN, control[0], control[1]);
		back();
		assertEquals(SceneType.PAUSE, PublicVariables.currentScene);
		assertSame(PublicVariables.PauseScene, PublicVariables.SGameScene.getChildScene());
		final Entity pause = (Entity) camera().getHUD();
		assertNotNull(find(pause, "resume-button.png"));
		assertTrue(PublicVariables.mSoundRocketOn.isPaused());
		assertTrue(PublicVariables.mFlying.isPaused());
		final float y = plane.getY();
		idle(1);
		// The plane must not move during pause; after resume its y falls, meaning it climbs on
		// screen.
		assertEquals(y, plane.getY(), 0.01f);

		tapHud((Entity) find(pause, "resume-button.png"));
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		assertNull(PublicVariables.SGameScene.getChildScene());
		assertSame(PublicVariables.GameScene.hud, camera().getHUD());
		assertTrue(PublicVariables.mFlying.isPlaying());
		assertTrue(PublicVariables.mSoundRocketOn.isPlaying());
		idle(0.5f);
		assertTrue(plane.getY() < y);

		back();
		final TiledSprite sound = (TiledSprite) find(pause, "pause/sound.png");
		tapHud(sound);
		assertFalse(PublicVariables.isSound);
		// Tile 1 marks the toggled-off state.
		assertEquals(1, sound.getCurrentTileIndex());
		tapHud(sound);
		assertTrue(PublicVariables.isSound);
		tapHud((Entity) find(pause, "pause/music.png"));
		assertFalse(PublicVariables.isMusic);
		assertFalse(PublicVariables.level.mMusic.isPlaying());
		tapHud((Entity) find(pause, "pause/music.png"));
		assertTrue(PublicVariables.isMusic);
		assertTrue(PublicVariables.level.mMusic.isPlaying());

		tapHud((Entity) find(pause, "restart-button.png"));
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		// Restart builds a new plane object for the same level.
		assertNotSame(plane, plane());
		assertEquals(1, PublicVariables.level.level.id);
		plane = startFlight();

		// Pausing and resuming the activity itself lands in the in-game pause screen with its HUD,
		// not back in the flight.
		controller.pause();
		assertTrue(PublicVariables.level.mMusic.isPaused());
		assertTrue(PublicVariables.mFlying.isPaused());
		controller.resume();
		assertEquals(SceneType.PAUSE, PublicVariables.currentScene);
		assertSame(pause, camera().getHUD());
		assertSame(PublicVariables.PauseScene, PublicVariables.SGameScene.getChildScene());

		tapHud((Entity) find(pause, "quit-button.png"));
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertSame(PublicVariables.SMainScene, scene());
		assertNull(PublicVariables.level.mMusic);
		assertTrue(PublicVariables.mBgMusic.isPlaying());
		// Quit returns to the main menu, drops the level's music and clears the HUD.
		assertNull(camera().getHUD());
	}

	/** loadResourceLevel leaves a level's music null when its file cannot be opened; the level still restarts, pauses and quits. */
	@Test
	public void levelWithoutItsMusicStillPlaysAndQuits() {
		startToMainMenu();
		playLevel(1);
		startFlight();
		// Nulled after the flight starts, so the restart and both music toggles run with no level
		// music.
		PublicVariables.level.mMusic = null;
		back();
		final Entity pause = (Entity) camera().getHUD();
		tapHud((Entity) find(pause, "restart-button.png"));
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		startFlight();
		back();
		tapHud((Entity) find(pause, "pause/music.png"));
		tapHud((Entity) find(pause, "pause/music.png"));
		assertTrue(PublicVariables.isMusic);
		tapHud((Entity) find(pause, "quit-button.png"));
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
	}

	@Test
	public void exitDialogAsksBeforeFinishing() {
		startToMainMenu();
		// Dialog id 1 is the exit confirmation; the short idle lets the posted dismissal or finish
		// run.
		activity.showDialog(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you sure exit!", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0.01f);
		assertFalse(dialog.isShowing());
		// No keeps the activity alive; yes finishes it.
		assertFalse(activity.isFinishing());

		activity.showDialog(1);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.01f);
		assertTrue(activity.isFinishing());
	}
}
