package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: an asset font at a size and colour (no glyphs are drawn here). */
public class Font {
	private final String mAssetPath;
	private final float mSize;
	private final int mColor;
	private boolean mLoaded;

	public Font(final String pAssetPath, final float pSize, final int pColor) {
		mAssetPath = pAssetPath;
		mSize = pSize;
		mColor = pColor;
	}

	public String getAssetPath() { return mAssetPath; }
	public float getSize() { return mSize; }
	public int getColor() { return mColor; }
	public boolean isLoaded() { return mLoaded; }
	public void load() { mLoaded = true; }
}
