/* Stand-in for AndEngine's BuildableBitmapTextureAtlas: regions are placed by a builder when it is built. */

package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<TextureRegion> mTextureRegions = new ArrayList<TextureRegion>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addTextureRegion(final TextureRegion pTextureRegion) {
		mTextureRegions.add(pTextureRegion);
	}

	/**
	 * Only checks that the recorded regions fit. Unlike AndEngine, no region is given a position
	 * and no pixels are packed.
	 */
	public void build(final ITextureAtlasBuilder<?, ?> pTextureAtlasBuilder) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
		pTextureAtlasBuilder.build(getWidth(), getHeight(), mTextureRegions);
	}
}
