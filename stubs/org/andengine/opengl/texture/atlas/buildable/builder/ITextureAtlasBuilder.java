/* Stand-in for AndEngine's ITextureAtlasBuilder: places regions in an atlas, or fails when they do not fit. */

package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.region.TextureRegion;

public interface ITextureAtlasBuilder<T, A> {
	void build(int pAtlasWidth, int pAtlasHeight, List<TextureRegion> pTextureRegions) throws TextureAtlasBuilderException;

	class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
