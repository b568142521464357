/* Stand-in for AndEngine's BaseAudioEntity: a sound's state (playing, paused, looping, released); no audio is played here. */

package org.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying, mPaused, mLooping, mReleased;

	public boolean isPlaying() { return mPlaying; }
	public boolean isPaused() { return mPaused; }
	public boolean isLooping() { return mLooping; }
	public boolean isReleased() { return mReleased; }
	public void setLooping(final boolean pLooping) { mLooping = pLooping; }

	public void play() {
		mPlaying = true;
		mPaused = false;
	}

	/** Only a playing sound pauses; resume plays a paused sound on from where it was. */
	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	public void resume() {
		play();
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	public void release() {
		stop();
		mReleased = true;
	}
}
