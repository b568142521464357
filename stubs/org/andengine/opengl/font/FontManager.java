/* Stand-in for AndEngine's FontManager: loads fonts. */

package org.andengine.opengl.font;

public class FontManager {
	public void loadFont(final Font pFont) {
		pFont.load();
	}

	public void loadFonts(final Font... pFonts) {
		for (final Font font : pFonts) {
			loadFont(font);
		}
	}
}
