package com.solrivia.ratrocket.base;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Animated tutorial hint shown on the map or the HUD.
 */
public class HelpSprite extends AnimatedSprite {

	/**
	 * Adds nothing to AnimatedSprite; the type only sets hint sprites apart.
	 */
	public HelpSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
	}
}
