/* Stand-in for AndEngine's PhysicsConnectorManager: the world's connectors, found by their entity. */

package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape) {
		for (final PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}

	void onUpdate(final float pSecondsElapsed) {
		for (final PhysicsConnector connector : new ArrayList<PhysicsConnector>(this)) {
			connector.onUpdate(pSecondsElapsed);
		}
	}
}
