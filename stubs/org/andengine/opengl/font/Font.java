/* Stand-in for AndEngine's Font: a font of a size (no glyphs are drawn here, so loading it is nothing). */

package org.andengine.opengl.font;

public class Font {
	private final float mSize;

	public Font(final float pSize) {
		mSize = pSize;
	}

	public float getSize() { return mSize; }

	/**
	 * Empty here; AndEngine's load also loads the font's texture.
	 */
	public void load() {
	}
}
