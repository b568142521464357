package com.solrivia.ratrocket.base;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Named animated sprite: the rocket controls and the level's items are built on it.
 */
public class BaseObject extends AnimatedSprite {
	/**
	 * Label passed to the constructor and stored as given, null included; the rocket controls and
	 * the level's items each carry one.
	 */
	public String name;

	public BaseObject(String name, float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.name = name;
	}

	public BaseObject(String name, float pX, float pY, float pWidth,
			float pHeight, ITiledTextureRegion pTiledTextureRegion,
			ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pTiledSpriteVertexBufferObject);
		this.name = name;
	}

	/**
	 * Moves the sprite the given share (speed) of the way from (fromX, fromY) toward (toX, toY);
	 * called on every update, it closes in on the target.
	 */
	public void fly(float speed, float fromX, float toX, float fromY, float toY) {
		// Linear step toward the target. With fromX 0, toX 100 and speed 0.25 the sprite goes to x
		// 25. Speed 1 puts it on the target, and above 1 it overshoots.
		setPosition(fromX + (toX - fromX) * speed, fromY + (toY - fromY) * speed);
	}
}
