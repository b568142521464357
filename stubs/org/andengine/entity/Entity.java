/*
 * Stand-in for AndEngine's Entity (this project has no OpenGL, so nothing is drawn): it keeps the
 * scene graph, position, size, rotation and scale about the centre, colour, visibility, update
 * handlers and entity modifiers, and answers the geometry questions the game asks (scene
 * coordinates, touch hits, box collisions).
 */

package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity, ITouchArea {
	protected float mX, mY, mWidth, mHeight;
	protected float mRotation, mScaleX = 1, mScaleY = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private Object mUserData;
	private int mTag;

	public Entity() {
	}

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		// Fields are set directly: a subclass may give setPosition another meaning, which a constructor must not run.
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setX(final float pX) { mX = pX; }
	public void setWidth(final float pWidth) { mWidth = pWidth; }

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() { return mRotation; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setScale(final float pScale) { mScaleX = mScaleY = pScale; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }

	/** Only the alpha of a colour counts here, since nothing is drawn. */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		mAlpha = pAlpha;
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }
	/** Culling skips drawing what is off screen; nothing is drawn here. */
	public void setCullingEnabled(final boolean pCullingEnabled) { }
	public Object getUserData() { return mUserData; }
	public void setUserData(final Object pUserData) { mUserData = pUserData; }
	public int getTag() { return mTag; }
	public void setTag(final int pTag) { mTag = pTag; }

	// Scene graph

	public void attachChild(final IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		// A child that already has a parent is moved here; AndEngine's attachChild throws
		// IllegalStateException instead.
		child.detachSelf();
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || !mChildren.remove(pEntity)) {
			return false;
		}
		((Entity) pEntity).mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (final Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	public boolean hasParent() { return mParent != null; }
	public IEntity getParent() { return mParent; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	public void dispose() {
		detachSelf();
	}

	// Updates

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }

	/** Runs the update handlers, then the entity modifiers, then the children. */
	public void onUpdate(final float pSecondsElapsed) {
		if (mIgnoreUpdate) {
			return;
		}
		// Copies: handlers and listeners add and remove handlers, modifiers and children as they run.
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (mEntityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					mEntityModifiers.remove(modifier);
				}
			}
		}
		for (final Entity child : new ArrayList<Entity>(mChildren)) {
			if (child.mParent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	// Geometry: scale and rotation act about the entity's centre, then its position moves it.

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float cx = mWidth / 2, cy = mHeight / 2;
		final double r = Math.toRadians(mRotation);
		final float dx = (pX - cx) * mScaleX, dy = (pY - cy) * mScaleY;
		final float x = mX + cx + (float) (dx * Math.cos(r) - dy * Math.sin(r));
		final float y = mY + cy + (float) (dx * Math.sin(r) + dy * Math.cos(r));
		return mParent == null ? new float[] {x, y} : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] p = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
		final float cx = mWidth / 2, cy = mHeight / 2;
		final double r = Math.toRadians(-mRotation);
		final float dx = p[0] - mX - cx, dy = p[1] - mY - cy;
		return new float[] {cx + (float) (dx * Math.cos(r) - dy * Math.sin(r)) / mScaleX,
				cy + (float) (dx * Math.sin(r) + dy * Math.cos(r)) / mScaleY};
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	/** Scene-coordinate box around the four transformed corners: minX, minY, maxX, maxY. */
	private float[] getSceneBounds() {
		final float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
		for (final float[] corner : new float[][] {{0, 0}, {mWidth, 0}, {0, mHeight}, {mWidth, mHeight}}) {
			final float[] p = convertLocalToSceneCoordinates(corner[0], corner[1]);
			b[0] = Math.min(b[0], p[0]);
			b[1] = Math.min(b[1], p[1]);
			b[2] = Math.max(b[2], p[0]);
			b[3] = Math.max(b[3], p[1]);
		}
		return b;
	}

	public boolean collidesWith(final IEntity pOtherEntity) {
		if (pOtherEntity == null) {
			return false;
		}
		// This compares axis-aligned boxes, so rotated entities can collide here where AndEngine's
		// exact rectangle test finds a gap.
		final float[] a = getSceneBounds(), b = ((Entity) pOtherEntity).getSceneBounds();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
