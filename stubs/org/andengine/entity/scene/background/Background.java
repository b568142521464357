/* Stand-in for AndEngine's Background: a plain colour behind a scene (nothing is drawn here). */

package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
	/**
	 * The colour is dropped here, while AndEngine's Background keeps it.
	 */
	public Background(final float pRed, final float pGreen, final float pBlue) {
	}

	public Background(final Color pColor) {
	}
}
