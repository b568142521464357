/*
 * Drives the menus of the running game through taps and the back key. It covers the music and
 * sound toggles on the main menu, Play resuming the saved level, the quit overlay, level select
 * paging and locking, the item shop's gold check and the gold store. Saves are prepared through
 * UserLibrary before or after reaching the menu. Screens are found by their image paths and
 * checked through PublicVariables' current scene, the engine's scene and the camera's HUD.
 */
package com.solrivia.ratrocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.base.UserLevel;
import com.solrivia.ratrocket.classitem.ItemBuyGold;
import com.solrivia.ratrocket.classitem.ItemLevel;
import com.solrivia.ratrocket.main.R;
import com.solrivia.ratrocket.util.UserLibrary;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class MenuTest extends GameTestBase {
	@Test
	public void mainMenuTogglesMusicAndSound() {
		startToMainMenu();
		final TiledSprite music = (TiledSprite) find(scene(), "mainscreen/music.png");
		tapScene(music);
		assertFalse(PublicVariables.mBgMusic.isPlaying());
		assertFalse(PublicVariables.isMusic);
		// Tile 1 shows off and 0 shows on.
		assertEquals(1, music.getCurrentTileIndex());
		tapScene(music);
		assertTrue(PublicVariables.mBgMusic.isPlaying());
		assertTrue(PublicVariables.isMusic);
		assertEquals(0, music.getCurrentTileIndex());

		final TiledSprite sound = (TiledSprite) find(scene(), "mainscreen/sound.png");
		tapScene(sound);
		assertFalse(PublicVariables.isSound);
		tapScene(sound);
		assertTrue(PublicVariables.isSound);

		// Both off, then the game is started again in the same process: the buttons show off, and a tap turns sound back on.
		tapScene(sound);
		tapScene(music);
		// Destroying and starting again keeps the process, so the static off flags carry over;
		// launch only resets them before each test.
		controller.pause().stop().destroy();
		startToMainMenu();
		assertEquals(1, ((TiledSprite) find(scene(), "mainscreen/music.png")).getCurrentTileIndex());
		final TiledSprite soundAgain = (TiledSprite) find(scene(), "mainscreen/sound.png");
		// Both buttons read the carried-over flags and show off.
		assertEquals(1, soundAgain.getCurrentTileIndex());
		tapScene(soundAgain);
		assertTrue(PublicVariables.isSound);
	}

	@Test
	public void playStartsTheLastLevelReached() {
		// Uses the same device id that launch puts in the settings.
		PublicVariables.IDDevide = "test-device";
		final UserLibrary user = new UserLibrary();
		user.writeXML(36);
		// A save with 36 levels where level 3 is the last reached; Play is expected to open level
		// 3.
		user.setLastLevel(3);
		startToMainMenu();
		tapScene(find(scene(), "play-button.png"));
		// The menu music stops at the tap, before the level has loaded.
		assertFalse(PublicVariables.mBgMusic.isPlaying());
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		assertEquals(3, PublicVariables.level.level.id);
	}

	@Test
	public void backKeyOnMenuOpensQuitOverlay() {
		startToMainMenu();
		back();
		assertEquals(SceneType.QUIT, PublicVariables.currentScene);
		assertSame(PublicVariables.SQuitScene, PublicVariables.SMainScene.getChildScene());
		tapScene(find(PublicVariables.SQuitScene, "no-button.png"));
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertNull(PublicVariables.SMainScene.getChildScene());

		back();
		// A second back closes the overlay again, like the no button.
		back();
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertNull(PublicVariables.SMainScene.getChildScene());

		back();
		tapScene(find(PublicVariables.SQuitScene, "yes-button.png"));
		// Yes releases the music and sounds before the activity finishes.
		assertTrue(PublicVariables.mBgMusic.isReleased());
		assertTrue(PublicVariables.mSoundCrash.isReleased());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void levelSelectShowsTheSaveTurnsPagesAndStartsUnlockedLevels() {
		startToMainMenu();
		// Level 1 is saved as won with 2 stars and 120 best gold; level 2 is unlocked by reading
		// its record, changing it and writing it back.
		final UserLevel won = new UserLevel();
		won.id = "1";
		won.unlock = "true";
		won.star = 2;
		won.bestgold = 120;
		final UserLibrary user = new UserLibrary();
		user.setUserLevelInfor(won);
		final UserLevel next = user.getUserLevelInfor(2);
		next.unlock = "true";
		user.setUserLevelInfor(next);

		tapScene(find(scene(), "level-select-button.png"));
		idle(0.1f);
		assertEquals(SceneType.LEVEL, PublicVariables.currentScene);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
		final ArrayList<ItemLevel> tiles = new ArrayList<ItemLevel>();
		collectTiles(scene(), tiles);
		// All 36 level tiles exist on the level scene, in child order.
		assertEquals(36, tiles.size());
		assertTrue(tiles.get(0).unlock);
		assertNotNull(find(tiles.get(0), "star3.png"));
		assertTrue(tiles.get(1).unlock);
		assertNotNull(find(tiles.get(1), "UnLocklevel.png"));
		assertFalse(tiles.get(2).unlock);
		assertNotNull(find(tiles.get(2), "Locklevel.png"));
		// The locked third tile still carries a star1.png sprite beside the lock image.
		assertNotNull(find(tiles.get(2), "star1.png"));

		final float firstPage = camera().getCenterX();
		final Entity previous = (Entity) find(PublicVariables.LevelScene.hud, "previous.png");
		assertFalse(previous.isVisible());
		tapHud((Entity) find(PublicVariables.LevelScene.hud, "next.png"));
		idle(1);
		// Next shifts the camera one screen width and shows previous, which is hidden on the first
		// page.
		assertEquals(firstPage + PublicVariables.CAMERA_WIDTH, camera().getCenterX(), 0.01f);
		assertTrue(previous.isVisible());
		tapHud(previous);
		idle(1);
		assertEquals(firstPage, camera().getCenterX(), 0.01f);
		assertFalse(previous.isVisible());

		tapScene(tiles.get(2));
		assertEquals(SceneType.LEVEL, PublicVariables.currentScene);
		// A locked tile ignores the tap: the scene stays and its tile index stays at 0.
		assertEquals(0, tiles.get(2).getCurrentTileIndex());

		tapHud((Entity) find(PublicVariables.LevelScene.hud, "levelscreen/back.png"));
		idle(0.1f);
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertSame(PublicVariables.SMainScene, scene());
		// The ad view shows on level select and is gone again on the main menu.
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

		tapScene(find(scene(), "level-select-button.png"));
		tiles.clear();
		collectTiles(scene(), tiles);
		tapScene(tiles.get(1));
		// Tapping an unlocked tile switches to the game scene at once and sets levelSelect; the
		// level itself is built 2.1 s later.
		assertSame(PublicVariables.SGameScene, scene());
		assertEquals(2, PublicVariables.levelSelect);
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		assertEquals(2, PublicVariables.level.level.id);
	}

	/**
	 * Depth first in child order, so tiles come out in the order level select adds them.
	 */
	private static void collectTiles(final IEntity pEntity, final ArrayList<ItemLevel> pTiles) {
		final Entity entity = (Entity) pEntity;
		if (entity instanceof ItemLevel) {
			pTiles.add((ItemLevel) entity);
		}
		for (int i = 0; i < entity.getChildCount(); i++) {
			collectTiles(entity.getChildByIndex(i), pTiles);
		}
	}

	@Test
	public void shopBuysWithEnoughGoldOnly() {
		startToMainMenu();
		new UserLibrary().setGold(120);
		tapScene(find(scene(), "shop-button.png"));
		assertEquals(SceneType.SHOP, PublicVariables.currentScene);
		final Entity buyAcid = (Entity) find(scene(), "buy-button.png");
		tapScene(buyAcid);
		// The acid costs 100 here: 120 leaves 20, and a second try with 20 fails, keeping both the
		// gold and the list.
		assertEquals(20, new UserLibrary().getGold());
		assertEquals("You just buy 1 acid", message());
		assertEquals(1, PublicVariables.itemOfShops.size());
		assertEquals("acid", PublicVariables.itemOfShops.get(0).name);

		tapScene(buyAcid);
		assertEquals(20, new UserLibrary().getGold());
		assertEquals("You not enough gold to buy acid", message());
		assertEquals(1, PublicVariables.itemOfShops.size());

		tapHud((Entity) find(PublicVariables.ShopScene.hud, "back-button.png"));
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertSame(PublicVariables.SMainScene, scene());
		assertNull(camera().getHUD());
	}

	/**
	 * Returns the text of the first Text child of the shop HUD, or null if it has none.
	 */
	private String message() {
		for (int i = 0; i < PublicVariables.ShopScene.hud.getChildCount(); i++) {
			if (PublicVariables.ShopScene.hud.getChildByIndex(i) instanceof Text) {
				return ((Text) PublicVariables.ShopScene.hud.getChildByIndex(i)).getText().toString();
			}
		}
		return null;
	}

	@Test
	public void goldStoreOpensFromShopAndGoesBack() {
		startToMainMenu();
		tapScene(find(scene(), "shop-button.png"));
		tapHud((Entity) find(PublicVariables.ShopScene.hud, "buy-gold-button.png"));
		assertEquals(SceneType.GOLDBUY, PublicVariables.currentScene);
		int packages = 0;
		for (int i = 0; i < scene().getChildCount(); i++) {
			packages += scene().getChildByIndex(i) instanceof ItemBuyGold ? 1 : 0;
		}
		// The gold store shows three ItemBuyGold packages as direct children of its scene.
		assertEquals(3, packages);

		tapScene(find(scene(), "buygold/back.png"));
		assertEquals(SceneType.SHOP, PublicVariables.currentScene);
		assertSame(PublicVariables.SShopScene, scene());
		assertSame(PublicVariables.ShopScene.hud, camera().getHUD());

		tapHud((Entity) find(PublicVariables.ShopScene.hud, "buy-gold-button.png"));
		// The back key from the gold store also returns to the shop scene.
		back();
		assertEquals(SceneType.SHOP, PublicVariables.currentScene);
		assertSame(PublicVariables.SShopScene, scene());
	}
}
