package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: a texture that is loaded or unloaded (no OpenGL here). */
public interface ITexture {
	void load();
	void unload();
	boolean isLoaded();
}
