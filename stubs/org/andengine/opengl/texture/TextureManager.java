package org.andengine.opengl.texture;

import java.util.HashSet;

/** Stand-in for AndEngine's TextureManager: keeps the set of loaded textures. */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		pTexture.load();
		return mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final ITexture pTexture) {
		pTexture.unload();
		return mTexturesLoaded.remove(pTexture);
	}
}
