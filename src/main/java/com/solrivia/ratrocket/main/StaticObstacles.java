/*
 * Obstacle sprite bound to a physics body. The body carries a text tag with the obstacle's ID,
 * name and danger flag, so collision handling can identify what was hit.
 */
package com.solrivia.ratrocket.main;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.util.RSound;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StaticObstacles extends MainObject {

	public StaticObstacles(float pX, float pY,String _name,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, _name, pTiledTextureRegion, vertexBufferObjectManager);
	}

	/**
	 * Used for obstacles that have an ID, a sound and a crash animation sprite; the shorter
	 * constructor sets neither ID nor CrashSprite.
	 */
	public StaticObstacles(float pX, float pY, String _name, 
			int ID, RSound _sound,
			AnimatedSprite crashsprite, 
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, _name, _sound,
				pTiledTextureRegion, vertexBufferObjectManager);
		this.ID=ID;
		this.CrashSprite= crashsprite;
	}
	
	@Override
	public void conectToPhysics() {
		// The connector copies the body's position and rotation onto the sprite after each physics
		// step.
		PublicVariables.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
	}

	@Override
	public void setUserData() {
		// The user data is a semicolon-separated string. For example, ID 3 and name "rock" give
		// "3;rock;" followed by the value of PublicVariables.collision.dangerous.
		body.setUserData(ID+";"+name+";"+PublicVariables.collision.dangerous);	
	}
}
