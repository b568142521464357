package org.andengine.entity.sprite.vbo;

/** Stand-in for AndEngine's ITiledSpriteVertexBufferObject: a tiled sprite's vertex buffer (no OpenGL here). */
public interface ITiledSpriteVertexBufferObject {
}
