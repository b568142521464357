/* Stand-in for AndEngine's ITiledSpriteVertexBufferObject: a tiled sprite's vertex buffer (no OpenGL here). */

package org.andengine.entity.sprite.vbo;

public interface ITiledSpriteVertexBufferObject {
}
