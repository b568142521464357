/* Stand-in for AndEngine's ITextureRegion: the size of an image (or of one tile) and the asset it came from. */

package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	String getAssetPath();
}
