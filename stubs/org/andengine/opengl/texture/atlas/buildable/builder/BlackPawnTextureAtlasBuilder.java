/*
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: stacks the regions one under another
 * inside the border spacing, with the given spacing between them, and fails if they do not fit.
 */

package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<T, A> implements ITextureAtlasBuilder<T, A> {
	private final int mTextureAtlasBorderSpacing, mTextureAtlasSourceSpacing, mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing, final int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	/**
	 * Stacks regions in one column, so regions that AndEngine packs side by side can fail here.
	 */
	@Override
	public void build(final int pAtlasWidth, final int pAtlasHeight, final List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException {
		float y = mTextureAtlasBorderSpacing;
		for (final TextureRegion region : pTextureRegions) {
			final float width = region.getSourceWidth() + 2 * mTextureAtlasSourcePadding;
			y += region.getSourceHeight() + 2 * mTextureAtlasSourcePadding;
			if (width + 2 * mTextureAtlasBorderSpacing > pAtlasWidth || y + mTextureAtlasBorderSpacing > pAtlasHeight) {
				throw new TextureAtlasBuilderException("Could not place " + region.getAssetPath() + " in a " + pAtlasWidth + "x" + pAtlasHeight + " atlas");
			}
			y += mTextureAtlasSourceSpacing;
		}
	}
}
