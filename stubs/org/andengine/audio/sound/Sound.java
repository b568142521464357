/* Stand-in for AndEngine's Sound: a short effect's state and how many times it loops. */

package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	private int mLoopCount;

	public int getLoopCount() { return mLoopCount; }
	public void setLoopCount(final int pLoopCount) { mLoopCount = pLoopCount; }
}
