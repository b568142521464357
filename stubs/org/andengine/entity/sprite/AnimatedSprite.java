/*
 * Stand-in for AndEngine's AnimatedSprite: plays frames at their durations in engine time, looping
 * or a given number of extra times, and tells the listener when it starts, changes frame, ends a
 * loop and finishes.
 */

package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	public static final int LOOP_CONTINUOUS = -1;

	public interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);
		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);
		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);
		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private long[] mDurations;
	private int[] mFrames;
	private int mFrame, mLoopCount, mRemainingLoopCount, mAnimation;
	private double mFrameMillis;
	private boolean mRunning;
	private IAnimationListener mListener;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITiledTextureRegion pTiledTextureRegion, final ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
		// The given vertex buffer is dropped and no manager is passed on, so
		// getVertexBufferObjectManager gives null; AndEngine keeps the buffer and draws with it.
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, null);
	}

	public void animate(final long pFrameDurationEach) { animate(pFrameDurationEach, true); }
	public void animate(final long pFrameDurationEach, final boolean pLoop) { animate(pFrameDurationEach, pLoop, null); }
	public void animate(final long pFrameDurationEach, final IAnimationListener pListener) { animate(pFrameDurationEach, true, pListener); }

	public void animate(final long pFrameDurationEach, final boolean pLoop, final IAnimationListener pListener) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pListener);
	}

	public void animate(final long pFrameDurationEach, final int pLoopCount, final IAnimationListener pListener) {
		final long[] durations = new long[getTileCount()];
		Arrays.fill(durations, pFrameDurationEach);
		animate(durations, null, pLoopCount, pListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames) { animate(pFrameDurations, pFrames, LOOP_CONTINUOUS, null); }
	public void animate(final long[] pFrameDurations, final int[] pFrames, final IAnimationListener pListener) { animate(pFrameDurations, pFrames, LOOP_CONTINUOUS, pListener); }

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		animate(pFrameDurations, frames, pLoop ? LOOP_CONTINUOUS : 0, null);
	}

	private void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount, final IAnimationListener pListener) {
		mDurations = pFrameDurations;
		mFrames = pFrames;
		mLoopCount = mRemainingLoopCount = pLoopCount;
		mListener = pListener;
		mFrame = 0;
		mFrameMillis = 0;
		mRunning = true;
		mAnimation++;
		setCurrentTileIndex(tileOf(0));
		if (mListener != null) {
			mListener.onAnimationStarted(this, pLoopCount);
		}
	}

	private int tileOf(final int pFrame) {
		return mFrames == null ? pFrame : mFrames[pFrame];
	}

	public boolean isAnimationRunning() { return mRunning; }

	public void stopAnimation() {
		mRunning = false;
		mAnimation++;
	}

	public void stopAnimation(final int pTileIndex) {
		stopAnimation();
		setCurrentTileIndex(pTileIndex);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!mRunning || mIgnoreUpdate) {
			return;
		}
		mFrameMillis += pSecondsElapsed * 1000.0;
		// The listener may stop this animation or start another; animation tells when it did.
		final int animation = mAnimation;
		while (mRunning && animation == mAnimation && mFrameMillis >= mDurations[mFrame]) {
			mFrameMillis -= mDurations[mFrame];
			if (mFrame + 1 < mDurations.length) {
				setCurrentTileIndex(tileOf(++mFrame));
				if (mListener != null) {
					mListener.onAnimationFrameChanged(this, mFrame - 1, mFrame);
				}
			} else if (mRemainingLoopCount == 0) {
				mRunning = false;
				if (mListener != null) {
					mListener.onAnimationLoopFinished(this, 0, mLoopCount);
					if (animation == mAnimation) {
						mListener.onAnimationFinished(this);
					}
				}
			} else {
				if (mRemainingLoopCount > 0) {
					mRemainingLoopCount--;
				}
				if (mListener != null) {
					mListener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
				}
				if (mRunning && animation == mAnimation) {
					final int last = mFrame;
					mFrame = 0;
					setCurrentTileIndex(tileOf(0));
					if (mListener != null) {
						mListener.onAnimationFrameChanged(this, last, 0);
					}
				}
			}
		}
	}
}
