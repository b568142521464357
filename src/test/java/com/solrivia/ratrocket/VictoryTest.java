package com.solrivia.ratrocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.base.UserLevel;
import com.solrivia.ratrocket.classitem.TopGameScreen;
import com.solrivia.ratrocket.main.Plane;
import com.solrivia.ratrocket.object.levelinfor;
import com.solrivia.ratrocket.util.UserLibrary;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/**
 * Plays level 1 through to the victory screen and checks what is saved: stars, best gold, the gold
 * total and the unlocking of level 2. It also checks the restart and next-level buttons, the back
 * key around victory and the star thresholds. The last test checks that the HUD gold is gem gold
 * plus ten per second of time shown.
 */
public class VictoryTest extends GameTestBase {
	@Test
	public void playFliesLevelOneToVictoryAndSavesIt() {
		startToMainMenu();
		tapScene(find(scene(), "play-button.png"));
		// After the play tap, 2.1 s is enough for level 1 to load and the game scene to show.
		idle(2.1f);
		assertEquals(1, PublicVariables.level.level.id);
		final Plane plane = plane();
		final float startY = plane.getY();
		idle(1);
		// Until the flight starts, the plane does not move.
		assertEquals(startY, plane.getY(), 0.01f);

		startFlight();
		assertTrue(plane.getY() < startY);
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 15));
		final int gold = Integer.parseInt(hudGold());
		assertEquals(20, plane.totalGoldofGem);
		assertSame(PublicVariables.SVictoryScene, PublicVariables.SGameScene.getChildScene());

		final UserLibrary user = new UserLibrary();
		final UserLevel first = user.getUserLevelInfor(1);
		// The expected stars are recomputed from the HUD gold by the same formula as stars()
		// below.
		assertEquals(stars(gold, PublicVariables.level.level), first.star);
		assertEquals(gold, first.bestgold);
		assertEquals(gold, user.getGold());
		assertEquals("true", user.getUserLevelInfor(2).unlock);
		assertEquals("false", user.getUserLevelInfor(3).unlock);
		assertEquals(2, user.getLastLevel());
		// The saved total started at zero, so the level's gold and the new total give the same
		// digits. For example, 120 gold reads "120120".
		assertEquals(gold + "" + gold, victoryDigits());

		// The asset name is matched exactly as the game names it.
		tapScene(find(PublicVariables.SVictoryScene, "restarr-button.png"));
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		assertEquals(1, PublicVariables.level.level.id);
		// A restart builds a new plane instead of reusing the old one.
		assertNotSame(plane, plane());
		startFlight();
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 15));

		tapScene(find(PublicVariables.SVictoryScene, "next-level- button.png"));
		idle(2.1f);
		assertEquals(SceneType.GAME, PublicVariables.currentScene);
		assertEquals(2, PublicVariables.level.level.id);
		assertEquals(2, PublicVariables.level.items.size());
	}

	@Test
	public void worseResultKeepsTheBetterRecordAndBackKeyLeavesVictory() {
		startToMainMenu();
		final UserLevel best = new UserLevel();
		best.id = "1";
		best.unlock = "true";
		best.star = 3;
		best.bestgold = 999;
		new UserLibrary().setUserLevelInfor(best);
		playLevel(1);
		final Plane plane = startFlight();
		// Steps 0.05 s at a time until the plane's head touches the destination, giving up after
		// 15 s.
		for (float t = 0; t < 15 && !plane.head.collidesWith(PublicVariables.level.destination); t += 0.05f) {
			idle(0.05f);
		}
		// Back while the destination animates is ignored, so no pause can restart the level under the next one's number.
		back();
		assertEquals(SceneType.LOADLEVEL, PublicVariables.currentScene);
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 15));
		final int gold = Integer.parseInt(hudGold());
		final UserLibrary user = new UserLibrary();
		assertEquals(3, user.getUserLevelInfor(1).star);
		assertEquals(999, user.getUserLevelInfor(1).bestgold);
		// The gold total still grows by this run's gold from zero, even though the level record is
		// not replaced.
		assertEquals(gold, user.getGold());

		// Back on the victory screen returns to the main menu scene, with the music playing.
		back();
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		assertSame(PublicVariables.SMainScene, scene());
		assertTrue(PublicVariables.mBgMusic.isPlaying());
	}

	@Test
	public void starsFollowTheLevelThresholds() {
		startToMainMenu();
		assertEquals(3, starsForLevelOneWith(0, 0));
		assertEquals(2, starsForLevelOneWith(0, 10));
		assertEquals(1, starsForLevelOneWith(10, 10));
	}

	/** Wins level 1 with the given thresholds, which are read when the destination is reached. */
	private int starsForLevelOneWith(final float pStar1, final float pStar2) {
		playLevel(1);
		startFlight();
		// The thresholds are changed after take-off but before the destination is reached, which
		// is when they are read.
		PublicVariables.level.level.star1 = pStar1;
		PublicVariables.level.level.star2 = pStar2;
		assertEquals(SceneType.VICTORY, flyWhile(SceneType.GAME, 15));
		// The star animations play one after another; after they end, one star sprite per star.
		idle(3);
		// Counts star sprites anywhere under the victory scene.
		final int stars = count(PublicVariables.SVictoryScene, "victory/star.png");
		back();
		return stars;
	}

	@Test
	public void hudGoldIsTimeGoldPlusGemGold() {
		startToMainMenu();
		playLevel(1);
		final Plane plane = startFlight();
		final TopGameScreen top = top();
		for (int i = 0; i < 4; i++) {
			idle(1.5f);
			final float time = Float.parseFloat(top.TimeNumber.getText().toString());
			// The HUD gold equals gem gold plus ten per second shown, rounded. For example, 20 gem
			// gold at time 3.4 gives 54.
			assertEquals(plane.totalGoldofGem + Math.round(10 * time), Integer.parseInt(top.GoldNumber.getText().toString()));
		}
		assertTrue(plane.totalGoldofGem > 0);
	}

	/**
	 * The share is on a 0..10 scale: ten times the gold over the level's gem gold plus ten per
	 * second of its time. For example, 100 gold, 100 gem gold and 10 s give 1000 / 200 = 5, which
	 * is 2 stars with star1 3 and star2 6.
	 */
	private static int stars(final int pGold, final levelinfor pLevel) {
		final float share = pGold * 10 / (pLevel.totalgemgold + Math.round(pLevel.time * 10));
		return share > pLevel.star2 ? 3 : share > pLevel.star1 ? 2 : 1;
	}

	private String hudGold() {
		return top().GoldNumber.getText().toString();
	}

	private static int count(final IEntity pEntity, final String pImage) {
		final Entity entity = (Entity) pEntity;
		// endsWith lets a short name such as "victory/star.png" match the full asset path.
		int n = entity instanceof Sprite && ((Sprite) entity).getTextureRegion().getAssetPath().endsWith(pImage) ? 1 : 0;
		for (int i = 0; i < entity.getChildCount(); i++) {
			n += count(entity.getChildByIndex(i), pImage);
		}
		return n;
	}

	/** The victory screen's digit sprites in order: the level's gold, then the new total. */
	private static String victoryDigits() {
		final Scene victory = PublicVariables.SVictoryScene;
		final StringBuilder digits = new StringBuilder();
		// Only direct children are read, in child order, which gives the order of the digits on
		// screen.
		for (int i = 0; i < victory.getChildCount(); i++) {
			final IEntity child = victory.getChildByIndex(i);
			if (child instanceof Sprite && ((Sprite) child).getTextureRegion().getAssetPath().matches("gfx/victory/\\d\\.png")) {
				// "gfx/victory/" is 12 characters long, so index 12 is the single digit in the
				// file name.
				digits.append(((Sprite) child).getTextureRegion().getAssetPath().charAt(12));
			}
		}
		return digits.toString();
	}
}
