/* Stand-in for AndEngine's TiledTextureRegion: an asset image cut into columns and rows of tiles. */

package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(final String pAssetPath, final float pSourceWidth, final float pSourceHeight, final int pTileColumns, final int pTileRows) {
		super(pAssetPath, pSourceWidth, pSourceHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override public float getWidth() { return getSourceWidth() / mTileColumns; }
	@Override public float getHeight() { return getSourceHeight() / mTileRows; }
	@Override public int getTileCount() { return mTileColumns * mTileRows; }
}
