package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: an image cut into equal tiles; its size is one tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
