/*
 * Rocket sprite driven by its physics body, with that body stored as the sprite's user data so
 * code holding the sprite can reach the body.
 */
package com.solrivia.ratrocket.main;

import com.solrivia.ratrocket.base.PublicVariables;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rocket extends MainObject {

	public Rocket(float pX, float pY, String _name,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, _name, pTiledTextureRegion, vertexBufferObjectManager);
	}

	@Override
	public void conectToPhysics() {
		// With both flags true, the connector copies the body's position and rotation onto this
		// sprite after each physics step.
		PublicVariables.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, true));		
	}

	@Override
	public void setUserData() {
		// Stores the body on the sprite itself, not the reverse.
		setUserData(body);		
	}

}
