package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine's Sound: a short effect's state and how many times it loops. */
public class Sound extends BaseAudioEntity {
	private int mLoopCount;

	public int getLoopCount() { return mLoopCount; }
	public void setLoopCount(final int pLoopCount) { mLoopCount = pLoopCount; }
}
