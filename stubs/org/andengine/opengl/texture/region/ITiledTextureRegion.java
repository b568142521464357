/* Stand-in for AndEngine's ITiledTextureRegion: an image cut into equal tiles; its size is one tile's. */

package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
