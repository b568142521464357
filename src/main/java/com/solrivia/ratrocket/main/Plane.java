/*
 * A physics-backed plane sprite that carries rockets, collected items and a gold total. The
 * constructor lays out three invisible child rectangles (center, area and head) relative to the
 * plane's size. createRocket builds pairs of rockets, gives each one a body and a connector, and
 * adds them to the scene. It then welds every rocket to the plane's body, so the plane's own body
 * must be created first. animateBreak plays the explosion frames and sets explosioncomplete when
 * the pass ends.
 */
package com.solrivia.ratrocket.main;

import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.solrivia.ratrocket.base.PublicVariables;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Plane extends MainObject {

	public int totalGoldofGem = 0;
	public boolean explosioncomplete = false;
	public boolean safe = false;
	public Rocket[] Rockets;

	public ArrayList<Item> items;
	public Rectangle area;
	public Rectangle head;
	public Rectangle center;

	public Plane(float pX, float pY, String _name,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, _name, pTiledTextureRegion, vertexBufferObjectManager);
		// A 10 by 10 square centered on the plane.
		float centerwidth = 10;
		center = new Rectangle(this.getWidth() / 2 - centerwidth / 2, this
				.getHeight() / 2 - centerwidth / 2, centerwidth, centerwidth,
				this.getVertexBufferObjectManager());
		center.setAlpha(0);

		attachChild(center);

		// A 150 by 70 box centered on the plane; on a smaller sprite it reaches past the edges.
		float areawidth = 150;
		float areaheight = 70;
		area = new Rectangle(this.getWidth() / 2 - areawidth / 2, this
				.getHeight() / 2 - areaheight / 2, areawidth, areaheight,
				this.getVertexBufferObjectManager());
		area.setAlpha(0);

		attachChild(area);

		// A strip a quarter of the plane's width and 2 px high, centered horizontally at y 52 from
		// the plane's top.
		float widthHead = this.getWidth() / 4;
		head = new Rectangle(this.getWidth() / 2 - widthHead / 2, 52, this
				.getWidth() / 4, 2, this.getVertexBufferObjectManager());
		head.setAlpha(0);

		attachChild(head);
		totalGoldofGem = 0;

		items = new ArrayList<Item>();
	}

	/*
	 * creates a pair of rockets for each name and welds them to the plane
	 */
	public void createRocket(String[] RocketName, Scene pScene) {
		// Two rockets per name: two names give four slots, indices 0 to 3.
		Rockets = new Rocket[RocketName.length * 2];
		int dRocket = 0;
		// Rockets sit 40 px below the plane's top and 80 px either side of its center; a 100 px
		// wide plane at x 0 with a 20 px rocket texture puts them at x -40 and 120.
		float centerY = this.mY + 40;
		for (int i = 0; i < RocketName.length; i++) {

			// The two branches differ only in the rocket name passed.
			if (RocketName[i] == PublicVariables.ROCKET1_NAME) {

				float centerX = (this.mX + this.mWidth / 2 - PublicVariables.rocketTiledTextureRegion
						.getWidth() / 2);
				Rockets[dRocket] = new Rocket(centerX - 80, centerY,
						PublicVariables.ROCKET1_NAME,
						PublicVariables.rocketTiledTextureRegion,
						this.getVertexBufferObjectManager());
				Rockets[dRocket + 1] = new Rocket(centerX + 80, centerY,
						PublicVariables.ROCKET1_NAME,
						PublicVariables.rocketTiledTextureRegion,
						this.getVertexBufferObjectManager());

			} else if (RocketName[i] == PublicVariables.ROCKET2_NAME) {
				float centerX = (this.mX + this.mWidth / 2 - PublicVariables.rocketTiledTextureRegion
						.getWidth() / 2);
				Rockets[dRocket] = new Rocket(centerX - 80, centerY,
						PublicVariables.ROCKET2_NAME,
						PublicVariables.rocketTiledTextureRegion,
						this.getVertexBufferObjectManager());
				Rockets[dRocket + 1] = new Rocket(centerX + 80, centerY,
						PublicVariables.ROCKET2_NAME,
						PublicVariables.rocketTiledTextureRegion,
						this.getVertexBufferObjectManager());

			}
			Rockets[dRocket].createBody(0);
			Rockets[dRocket].conectToPhysics();

			Rockets[dRocket + 1].createBody(0);
			Rockets[dRocket + 1].conectToPhysics();

			pScene.attachChild(Rockets[dRocket]);
			pScene.attachChild(Rockets[dRocket + 1]);
			dRocket = dRocket + 2;
		}
		joinRocket();
	}

	private void joinRocket() {
		for (int i = 0; i < Rockets.length; i++) {

			final WeldJointDef weldJointDef = new WeldJointDef();
			// Each rocket body is welded to the plane body at the plane's world center, so they
			// move as one.
			weldJointDef.initialize(Rockets[i].body, this.body,
					this.body.getWorldCenter());
			PublicVariables.mPhysicsWorld.createJoint(weldJointDef);
		}
	}

	@Override
	public void conectToPhysics() {
		// Copies both position and rotation from the body to the sprite.
		PublicVariables.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true,
				true));
	}

	@Override
	public void setUserData() {
		// User data is just the name.
		body.setUserData(name);

	}

	public void addGold(int numberGold) {
		this.totalGoldofGem += numberGold;
	}

	public void animate() {

	}

	public void animateBreak() {
		// Frames 3 to 25, which is 23 frames at 50 ms each, or about 1.15 s per pass.
		long[] duration = new long[23];
		int[] frame = new int[23];
		for (int i = 3; i < 26; i++) {
			duration[i - 3] = 50;
			frame[i - 3] = i;
		}
		animate(duration, frame, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				// The crash sound plays only when sound is enabled.
				if (PublicVariables.isSound)
					PublicVariables.mSoundCrash.play();
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
					int pNewFrameIndex) {
				// keep showing the last explosion frame once finished
				if (explosioncomplete) {
					Plane.this.setCurrentTileIndex(25);
				}
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
				// After the first full pass, the animation stops and explosioncomplete is set;
				// onAnimationFrameChanged then reads this flag to hold tile 25.
				Plane.this.stopAnimation();

				explosioncomplete = true;
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

			}
		});

	}
}
