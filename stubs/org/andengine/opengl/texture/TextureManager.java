/* Stand-in for AndEngine's TextureManager: loads and unloads textures. */

package org.andengine.opengl.texture;

public class TextureManager {
	/**
	 * Loads at once here; AndEngine queues the texture for the GL thread.
	 */
	public void loadTexture(final ITexture pTexture) {
		pTexture.load();
	}

	public void unloadTexture(final ITexture pTexture) {
		pTexture.unload();
	}
}
