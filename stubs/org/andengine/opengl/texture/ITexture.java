/* Stand-in for AndEngine's ITexture: a texture (no OpenGL here, so loading and unloading upload nothing). */

package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	void unload();
}
