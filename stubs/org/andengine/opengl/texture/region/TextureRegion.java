/* Stand-in for AndEngine's TextureRegion: an asset image of a known size (no pixels are kept). */

package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final String mAssetPath;
	private final float mSourceWidth, mSourceHeight;

	public TextureRegion(final String pAssetPath, final float pSourceWidth, final float pSourceHeight) {
		mAssetPath = pAssetPath;
		mSourceWidth = pSourceWidth;
		mSourceHeight = pSourceHeight;
	}

	public float getSourceWidth() { return mSourceWidth; }
	public float getSourceHeight() { return mSourceHeight; }
	@Override public float getWidth() { return mSourceWidth; }
	@Override public float getHeight() { return mSourceHeight; }
	@Override public String getAssetPath() { return mAssetPath; }
}
