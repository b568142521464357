/*
 * Checks the first start-up of the game. The load scene shows a logo, then a loading image, and
 * switches to the main menu with its five buttons and playing music. A fresh save file is written
 * in which only level 1 of 36 is unlocked and the last level is 1.
 */
package com.solrivia.ratrocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.PublicVariables.SceneType;
import com.solrivia.ratrocket.base.UserLevel;
import com.solrivia.ratrocket.util.UserLibrary;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class StartTest extends GameTestBase {
	@Test
	public void startShowsLoadSceneThenMainMenuAndCreatesTheSave() throws Exception {
		start();
		assertEquals(SceneType.LOAD, PublicVariables.currentScene);
		assertNotNull(find(scene(), "logo-solrivia.png"));
		// Together with the check after 0.2 s more, this pins the switch to the main menu to
		// between 2.9 s and 3.1 s of engine time.
		idle(2.9f);
		assertEquals(SceneType.LOAD, PublicVariables.currentScene);
		assertNotNull(find(scene(), "loading.png"));
		idle(0.2f);
		assertEquals(SceneType.MAIN, PublicVariables.currentScene);
		for (final String button : new String[] {"play-button.png", "level-select-button.png", "shop-button.png", "music.png", "sound.png"}) {
			assertNotNull(button, find(scene(), button));
		}
		assertTrue(PublicVariables.mBgMusic.isPlaying());

		final File save = new File(Environment.getExternalStorageDirectory(), "RatRocket/userlevel.xml");
		assertTrue(save.exists());
		// The file is read as ISO-8859-1 so that every byte maps to one character; the test
		// requires that the text "<ratrocket" is absent.
		assertFalse(new String(Files.readAllBytes(save.toPath()), "ISO-8859-1").contains("<ratrocket"));
		final UserLibrary user = new UserLibrary();
		final UserLevel[] levels = user.getAllUserLevelInfor(36);
		assertEquals("true", levels[0].unlock);
		assertEquals("false", levels[1].unlock);
		assertEquals("false", levels[35].unlock);
		assertEquals(1, user.getLastLevel());
	}
}
