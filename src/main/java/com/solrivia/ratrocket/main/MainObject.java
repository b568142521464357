/*
 * An abstract animated sprite tied to a Box2D body, giving subclasses body creation, rotation,
 * timed flight and removal. createBody builds the body from the shape library under this object's
 * name and then calls the subclass's setUserData. The body must therefore exist before
 * conectToPhysics or the angle methods are used. fly runs two countdown timers in sequence, a
 * delay and then a flight phase whose ticks push the body along its angle. isstart marks a run, so
 * fly cannot restart it and stop can cancel it, and destroythis and destroy remove the body
 * through its connector in the shared physics world.
 */
package com.solrivia.ratrocket.main;

import android.app.Activity;
import android.os.CountDownTimer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.util.RSound;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.math.MathUtils;

public abstract class MainObject extends AnimatedSprite {
	public String name;
	public Body body;
	public int ID;
	public boolean delete = false;
	public boolean isstart = false;
	public boolean animationComplete = false;
	/**
	 * Holds whichever countdown timer is current, first the delay timer and then the flight timer,
	 * so stop cancels whichever one is running.
	 */
	private CountDownTimer couter;
	private RSound mySound;

	protected AnimatedSprite CrashSprite;

	public MainObject(float pX, float pY, String _name, RSound _sound,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.name = _name;
		this.mySound = _sound;

	}

	public MainObject(float pX, float pY, String _name,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.name = _name;

	}

	public void playSound() {
		if (mySound != null) {
			mySound.play();
		}
	}

	public void pauseSound() {
		if (mySound != null) {
			mySound.pause();
		}

	}

	/**
	 * set type
	 * 
	 * @param type
	 */
	public void setType(BodyDef.BodyType type) {
		this.body.setType(type);
	}

	/*
	 * setRotate and getrotate objects
	 */

	public void setAngle(float angle) {
		// Takes degrees but stores radians and keeps the body's position: 90 becomes about 1.571.
		body.setTransform(body.getPosition(), MathUtils.degToRad(angle));
	}

	/**
	 * Returns radians, unlike setAngle, which takes degrees.
	 */
	public float getAngle() {
		return body.getAngle();
	}

	/*
	 * create and add physic body
	 */
	public void createBody(float pRotation) {
		// The shape is chosen by this object's name, and user data is set as soon as the body
		// exists.
		this.body = PublicVariables.physicsEditorShapeLibrary.createBody(name,
				this, pRotation, PublicVariables.mPhysicsWorld);
		this.setUserData();

	}

	/*
	 * Connect sprite with body
	 */
	public abstract void conectToPhysics();

	/*
	 * add fly
	 */

	public void fly(final float Speed, final int timeplay, final int timedelay,
			final Activity pActivity) {

		// Starts only when no flight is running and delete is not set.
		if (isstart == false && delete == false) {
			isstart = true;

			// CountDownTimer needs a thread with a Looper, so both timers are created on the UI
			// thread.
			pActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					couter = new CountDownTimer(timedelay,
							10) {

						@Override
						public void onTick(long millisUntilFinished) {
						}

						@Override
						public void onFinish() {
							// Flight lasts timeplay * 10 ms with a tick every 10 ms; timeplay 100
							// gives one second and about 100 velocity pushes.
							couter = new CountDownTimer(timeplay * 10,
									10) {

								@Override
								public void onTick(long millisUntilFinished) {
									// The body is changed on the update thread, between physics
									// steps, unless stop or destroy came first.
									((SimpleLayoutGameActivity) pActivity).runOnUpdateThread(new Runnable() {

										@Override
										public void run() {
											// Skips the push if stop ran after this tick was
											// queued.
											if (!isstart)
												return;
											// The body is made dynamic on each tick so it moves
											// under the velocity set below.
											MainObject.this
													.setType(BodyDef.BodyType.DynamicBody);

											final Body objBody = MainObject.this.body;
											double angle = objBody.getAngle();

											// velocity along the body angle:
											// x = speed * sin(angle), y = speed * cos(angle)
											float Vx = (float) (Speed * Math
													.sin(angle));
											float Vy = (float) (Speed * Math
													.cos(angle));
											Vector2 velocity = Vector2Pool.obtain(Vx,
													-Vy);
											objBody.setLinearVelocity(velocity);
											Vector2Pool.recycle(velocity);
										}
									});
								}

								@Override
								public void onFinish() {
									// Clearing isstart lets fly start a new run.
									isstart = false;
									couter.cancel();

								}
							};
							couter.start();
						}
					};
					couter.start();
				}
			});
		}
	}

	/*
	 * user data for physic object
	 */
	public abstract void setUserData();

	public void stop() {
		if (couter != null) {
			// isstart is cleared only when a timer has been created; a tick already queued then
			// returns early.
			couter.cancel();
			isstart = false;
		}
	}

	public void destroythis(final boolean withanimation) {
		try {

			// Any exception while finding or removing the body is ignored, so the visual steps
			// below still run.
			final PhysicsConnector objPhysicsConnector = PublicVariables.mPhysicsWorld
					.getPhysicsConnectorManager().findPhysicsConnectorByShape(
							this);
			PublicVariables.mPhysicsWorld
					.unregisterPhysicsConnector(objPhysicsConnector);
			PublicVariables.mPhysicsWorld.destroyBody(objPhysicsConnector
					.getBody());

		} catch (Exception e) {

		}
		if (withanimation) {
			// Centers the shared effect sprite on the object's position by shifting it up and left
			// by half its own size.
			PublicVariables.GameScene.effectSprite.setPosition(mX
					- PublicVariables.GameScene.effectSprite.getWidth() / 2,
					mY - PublicVariables.GameScene.effectSprite.getHeight() / 2);
			if (!PublicVariables.GameScene.effectSprite.hasParent()) {
				PublicVariables.SGameScene
						.attachChild(PublicVariables.GameScene.effectSprite);
			}
			PublicVariables.GameScene.effectSprite.animate(100, false);

			// With more than one tile, the object plays its own frames at 50 ms each with a loop
			// count of 0, then holds the last tile and sets animationComplete; with one tile, the
			// flag is set at once.
			if (getTileCount() > 1) {
				animate(50, 0, new IAnimationListener() {

					@Override
					public void onAnimationStarted(
							AnimatedSprite pAnimatedSprite,
							int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFrameChanged(
							AnimatedSprite pAnimatedSprite,
							int pOldFrameIndex, int pNewFrameIndex) {

					}

					@Override
					public void onAnimationLoopFinished(
							AnimatedSprite pAnimatedSprite,
							int pRemainingLoopCount, int pInitialLoopCount) {

					}

					@Override
					public void onAnimationFinished(
							AnimatedSprite pAnimatedSprite) {

						pAnimatedSprite.stopAnimation(pAnimatedSprite
								.getTileCount() - 1);
						animationComplete = true;

					}
				});
			} else {
				animationComplete = true;
			}
		} else if (CrashSprite != null) {
			PublicVariables.SGameScene.detachChild(this);

			CrashSprite.setPosition(mX, mY);

			CrashSprite.animate(50, false);

			PublicVariables.SGameScene.attachChild(CrashSprite);

		}

	}

	public void destroy() {
		try {
			// Cancels the flight before the body is destroyed.
			this.stop();
			final PhysicsConnector objPhysicsConnector = PublicVariables.mPhysicsWorld
					.getPhysicsConnectorManager().findPhysicsConnectorByShape(
							this);
			PublicVariables.mPhysicsWorld
					.unregisterPhysicsConnector(objPhysicsConnector);
			PublicVariables.mPhysicsWorld.destroyBody(objPhysicsConnector
					.getBody());
			PublicVariables.SGameScene.unregisterTouchArea(this);
			PublicVariables.SGameScene.detachChild(this);
			System.gc();

		} catch (Exception e) {

		}
	}

	public void setPositionX(float pX, float pY) {
		// Treats pX as the new center x in pixels and keeps the sprite's current y.
		this.setPosition(pX - this.getWidth() / 2, this.getY());
		// Body x is pX in meters at the default ratio of 32 pixels per meter, for example 320 px
		// becomes 10 m; the body's y is kept and the angle comes from the sprite's rotation.
		body.setTransform(pX / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT, body.getPosition().y, MathUtils.degToRad(this.getRotation()));

	}
}
