/* Stand-in for AndEngine's FixedStepPhysicsWorld: steps the world a fixed number of times per second of engine time. */

package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mStepSeconds;
	private float mSecondsPending;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mStepSeconds = 1f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsPending += pSecondsElapsed;
		while (mSecondsPending >= mStepSeconds) {
			mWorld.step(mStepSeconds, mVelocityIterations, mPositionIterations);
			mSecondsPending -= mStepSeconds;
		}
		getPhysicsConnectorManager().onUpdate(pSecondsElapsed);
	}
}
