package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: a texture (no OpenGL here, so loading and unloading upload nothing). */
public interface ITexture {
	void load();
	void unload();
}
