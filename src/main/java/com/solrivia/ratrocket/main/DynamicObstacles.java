/*
 * An obstacle that patrols back and forth between a start point (fromX, fromY) and an end point
 * (toX, toY) in the physics world. conectToPhysics picks a direction and a starting animation row
 * from the two points. It then registers a connector whose per-frame update drives the body along
 * the from-to line and flips the sign of thisspeed once the sprite passes beyond both endpoints.
 * setUserData marks the body as dangerous, and destroythis swaps the sprite for a crash animation
 * and removes the body.
 */
package com.solrivia.ratrocket.main;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.util.RSound;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class DynamicObstacles extends MainObject {

	/**
	 * Start and end of the patrol path in scene pixels; the constructors set the start to the
	 * spawn position.
	 */
	public float fromX;
	public float fromY;
	public float toX;
	public float toY;
	/**
	 * Frames per row (column) and number of rows (row) in the tiled texture; the animation methods
	 * build their frame lists from these counts.
	 */
	public int column;
	public int row;
	public int update = 0;
	private float speed = -1.0f;
	/**
	 * Signed speed in current use, set to speed or -speed at each turn.
	 */
	private float thisspeed;

	private boolean dircurrent;

	public DynamicObstacles(float pX, float pY, float toX, float toY,
			float speed, int column, int row, String _name, int id,
			RSound _sound, AnimatedSprite crashsprite,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, _name, _sound, pTiledTextureRegion,
				vertexBufferObjectManager);

		this.fromX = pX;
		this.fromY = pY;
		this.toX = toX;
		this.toY = toY;
		this.column = column;
		this.row = row;
		this.speed = speed;
		this.ID = id;
		this.CrashSprite = crashsprite;
	}

	public DynamicObstacles(float pX, float pY, float toX, float toY,
			float speed, int row, int column, String _name,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, _name, pTiledTextureRegion, vertexBufferObjectManager);

		this.fromX = pX;
		this.fromY = pY;
		this.toX = toX;
		this.toY = toY;
		this.column = column;
		this.row = row;
		this.speed = speed;

	}

	/**
	 * Plays frames 0 to column-1 at 100 ms each, for example frames 0, 1, 2 and 3 when column is
	 * 4.
	 */
	public void animateFirstRow() {
		long[] duration = new long[column];
		int[] frame = new int[column];
		for (int i = 0; i < duration.length; i++) {

			duration[i] = 100;
			frame[i] = i;
		}
		animate(duration, frame);
	}

	/*
	 * plays the second row of frames, or the first row if there is only one
	 */
	public void animateSecondRow() {
		if (row > 1) {
			long[] duration = new long[column];
			int[] frame = new int[column];
			for (int i = 0; i < duration.length; i++) {

				duration[i] = 100;
				// Offsets by one full row: with column 4 this plays frames 4, 5, 6 and 7.
				frame[i] = duration.length + i;
			}
			animate(duration, frame);
		} else {
			animateFirstRow();
		}
	}

	@Override
	public void conectToPhysics() {
		setCullingEnabled(true);
		final String dir;
		// Horizontal paths win: only when fromX equals toX does the y comparison decide, and
		// points equal in both axes fall through to up. Rightward and downward starts use the
		// first row, leftward and upward starts use the second.
		if (fromX < toX) {
			dir = "right";
			animateFirstRow();
		} else if (fromX > toX) {
			dir = "left";
			animateSecondRow();
		} else if (fromY < toY) {
			dir = "down";
			animateFirstRow();
		} else {
			dir = "up";
			animateSecondRow();
		}
		thisspeed = speed;
		// This velocity lasts only until the connector's first update, which overwrites the
		// velocity every frame.
		body.setLinearVelocity(-5, 0);

		// moves back and forth between the start and end points
		PublicVariables.mPhysicsWorld
				.registerPhysicsConnector(new PhysicsConnector(this, this.body,
						true, false) {

					@Override
					public void onUpdate(float pSecondsElapsed) {
						super.onUpdate(pSecondsElapsed);
						if (dir == "right") {
							// Velocity is thisspeed times the path vector divided by 150: from
							// (100, 0) to (400, 0) with speed 2 gives (4, 0), and (-4, 0) after a
							// turn.
							DynamicObstacles.this.body.setLinearVelocity(
									thisspeed
											* (DynamicObstacles.this.toX - DynamicObstacles.this.fromX)
											/ 150,
									thisspeed
											* (DynamicObstacles.this.toY - DynamicObstacles.this.fromY)
											/ 150);
							// Turns only once the sprite is past both endpoints, below the smaller
							// x or above the larger; inside the path nothing changes. With the
							// path above, x 401 sets thisspeed to -2 and switches to the second
							// row.
							if (getX() < toX && getX() < fromX) {
								thisspeed = speed;
								animateFirstRow();
							} else if (getX() > toX && getX() > fromX) {
								thisspeed = -speed;
								animateSecondRow();
							}
						} else if (dir == "left") {
							DynamicObstacles.this.body.setLinearVelocity(
									thisspeed
											* (DynamicObstacles.this.toX - DynamicObstacles.this.fromX)
											/ 150,
									thisspeed
											* (DynamicObstacles.this.toY - DynamicObstacles.this.fromY)
											/ 150);
							// For a leftward path, where to minus from is negative, the signs are
							// swapped so a negative thisspeed sends the body right, again showing
							// the first row for rightward motion.
							if (getX() < toX && getX() < fromX) {
								thisspeed = -speed;
								animateFirstRow();
							} else if (getX() > toX && getX() > fromX) {
								thisspeed = speed;
								animateSecondRow();
							}
						} else if (dir == "down") {
							DynamicObstacles.this.body.setLinearVelocity(
									thisspeed
											* (DynamicObstacles.this.toX - DynamicObstacles.this.fromX)
											/ 150,
									thisspeed
											* (DynamicObstacles.this.toY - DynamicObstacles.this.fromY)
											/ 150);
							// Same turning rule on y: past the lower y the body heads down with
							// the first row, and past the higher y it heads up with the second.
							if (getY() < toY && getY() < fromY) {
								thisspeed = speed;
								animateFirstRow();
							} else if (getY() > toY && getY() > fromY) {
								thisspeed = -speed;
								animateSecondRow();
							}
						} else if (dir == "up") {
							DynamicObstacles.this.body.setLinearVelocity(
									thisspeed
											* (DynamicObstacles.this.toX - DynamicObstacles.this.fromX)
											/ 150,
									thisspeed
											* (DynamicObstacles.this.toY - DynamicObstacles.this.fromY)
											/ 150);
							if (getY() < toY && getY() < fromY) {
								thisspeed = -speed;
								animateFirstRow();
							} else if (getY() > toY && getY() > fromY) {
								thisspeed = speed;
								animateSecondRow();
							}
						}
					}
				});
	}

	@Override
	public void setUserData() {
		// Body user data is the ID, the name and the dangerous collision tag joined by semicolons.
		body.setUserData(ID + ";" + name + " ; "
				+ PublicVariables.collision.dangerous);
	}

	@Override
	public void destroythis(boolean widthanimation) {

		if (widthanimation) {
			// Centers the shared effect sprite horizontally on the obstacle's x and raises it by a
			// third of its own height.
			PublicVariables.GameScene.effectSprite.setPosition(mX
					- PublicVariables.GameScene.effectSprite.getWidth() / 2,
					mY - PublicVariables.GameScene.effectSprite.getHeight() / 3);

			// The check avoids attaching the shared effect sprite when it already has a parent.
			if (!PublicVariables.GameScene.effectSprite.hasParent()) {
				PublicVariables.SGameScene
						.attachChild(PublicVariables.GameScene.effectSprite);
			}
			PublicVariables.GameScene.effectSprite.animate(100, false);
		}
		// Without a crash sprite, the obstacle stays in the scene and keeps its body; only the
		// effect sprite plays.
		if (CrashSprite != null) {

			PublicVariables.SGameScene.detachChild(this);

			if (dircurrent) {

				CrashSprite.setFlippedHorizontal(true);
				CrashSprite.setPosition(mX - 60, mY);
			} else {
				CrashSprite.setPosition(mX + 30, mY);
			}

			CrashSprite.animate(100, false);

			PublicVariables.SGameScene.attachChild(CrashSprite);

			// The connector is looked up by this shape before the body is destroyed, and both are
			// then removed from the world.
			final PhysicsConnector objPhysicsConnector = PublicVariables.mPhysicsWorld
					.getPhysicsConnectorManager().findPhysicsConnectorByShape(
							this);
			PublicVariables.mPhysicsWorld
					.unregisterPhysicsConnector(objPhysicsConnector);
			PublicVariables.mPhysicsWorld.destroyBody(objPhysicsConnector
					.getBody());
		}
	}
}
