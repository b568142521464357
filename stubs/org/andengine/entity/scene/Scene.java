/*
 * Stand-in for AndEngine's Scene (nothing is drawn here): a root entity with a background, touch
 * areas tried in the order they were registered, an area listener, a scene listener, touch binding
 * and a child scene that can take updates and touches modally.
 */

package org.andengine.entity.scene;

import android.util.SparseArray;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	protected final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private Background mBackground = new Background(0, 0, 0);
	private IOnSceneTouchListener mOnSceneTouchListener;
	private IOnAreaTouchListener mOnAreaTouchListener;
	private boolean mTouchAreaBindingOnActionDown, mTouchAreaBindingOnActionMove, mSceneTouchBindingOnActionDown;
	private final SparseArray<ITouchArea> mBoundTouchAreas = new SparseArray<ITouchArea>();
	private final SparseArray<Boolean> mBoundSceneTouches = new SparseArray<Boolean>();
	private Scene mChildScene, mParentScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;

	public Background getBackground() { return mBackground; }
	public void setBackground(final Background pBackground) { mBackground = pBackground; }
	/** Nothing is drawn here, so there is no background to turn off. */
	public void setBackgroundEnabled(final boolean pEnabled) { }

	public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
	public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
	public void clearTouchAreas() { mTouchAreas.clear(); }
	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionDown = pEnabled; }
	public void setTouchAreaBindingOnActionMoveEnabled(final boolean pEnabled) { mTouchAreaBindingOnActionMove = pEnabled; }
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(final boolean pEnabled) { mSceneTouchBindingOnActionDown = pEnabled; }

	// Child scenes

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// pModalDraw is ignored here because nothing is drawn; in AndEngine it stops this scene
		// from being drawn while its child scene is shown.
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public Scene getChildScene() { return mChildScene; }

	public void clearChildScene() {
		if (mChildScene != null) {
			mChildScene.mParentScene = null;
			mChildScene = null;
		}
	}

	/** Closes this scene: its own child scene goes, and it leaves the scene it is a child of. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
		}
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene child = mChildScene;
		if (child == null || !mChildSceneModalUpdate) {
			super.onUpdate(pSecondsElapsed);
		}
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// Touch, in this scene's coordinates

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent) || mChildSceneModalTouch) {
				return true;
			}
		}
		final int pointer = pSceneTouchEvent.getPointerID();
		final boolean down = pSceneTouchEvent.isActionDown();
		final boolean ends = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();
		if (!down) {
			final ITouchArea bound = mBoundTouchAreas.get(pointer);
			if (bound != null) {
				if (ends) {
					mBoundTouchAreas.remove(pointer);
				}
				return onAreaTouchEvent(pSceneTouchEvent, bound);
			}
			if (mBoundSceneTouches.get(pointer) != null) {
				if (ends) {
					mBoundSceneTouches.remove(pointer);
				}
				return mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			}
		}
		for (final ITouchArea area : new ArrayList<ITouchArea>(mTouchAreas)) {
			if (mTouchAreas.contains(area) && area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(pSceneTouchEvent, area)) {
				if ((down && mTouchAreaBindingOnActionDown) || (pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMove)) {
					mBoundTouchAreas.put(pointer, area);
				}
				return true;
			}
		}
		if (mOnSceneTouchListener != null) {
			final boolean handled = mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
			if (handled && down && mSceneTouchBindingOnActionDown) {
				mBoundSceneTouches.put(pointer, Boolean.TRUE);
			}
			return handled;
		}
		return false;
	}

	/** The area's own handler first, then the scene's area listener if the area did not take it. */
	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		if (pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
			return true;
		}
		return mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
	}
}
