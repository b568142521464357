/*
 * Checks data calls directly, without driving any screen: the level count, the saved item list and
 * the gold total. Each value is read back through a fresh UserLibrary, so it must have been
 * persisted.
 */
package com.solrivia.ratrocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.util.DataLibrary;
import com.solrivia.ratrocket.util.UserLibrary;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The data calls that no screen makes: level count, the saved item list and gold. */
public class DataTest extends GameTestBase {
	@Test
	public void levelCountItemListAndGold() {
		PublicVariables.resources = RuntimeEnvironment.getApplication().getResources();
		// These statics are set by hand because no activity is started here.
		PublicVariables.IDDevide = "test-device";
		assertEquals(27, new DataLibrary().getNumberLevel(false));

		final UserLibrary user = new UserLibrary();
		user.writeXML(36);
		assertArrayEquals(new String[] {"acid", "arrow"}, user.getlistItem());
		user.clearAllItem();
		user.setListItem(new String[] {"saw", "spray"});
		assertArrayEquals(new String[] {"saw", "spray"}, new UserLibrary().getlistItem());

		user.setGold(50);
		user.addGold(25);
		assertEquals(75, new UserLibrary().getGold());
		// The test expects setbestGold to change the value getGold reads back, replacing the 75.
		user.setbestGold(40);
		assertEquals(40, new UserLibrary().getGold());
	}
}
