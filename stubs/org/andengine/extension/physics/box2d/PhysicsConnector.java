/* Stand-in for AndEngine's PhysicsConnector: after each step, puts the entity's centre on its body (32 pixels a metre) and turns it with the body. */

package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector implements IUpdateHandler {
	/**
	 * The ratio is always 32 here, while AndEngine's connector can also be given its own
	 * pixel-to-metre ratio.
	 */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

	private final IEntity mShape;
	private final Body mBody;
	private final boolean mUpdatePosition, mUpdateRotation;

	public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IEntity getShape() { return mShape; }
	public Body getBody() { return mBody; }

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			mShape.setPosition(position.x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
					position.y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation(MathUtils.radToDeg(mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
