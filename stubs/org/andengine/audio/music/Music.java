package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

/** Stand-in for AndEngine's Music: a streamed track's state and position. */
public class Music extends BaseAudioEntity {
	private int mPosition;

	public Music(final String pAssetPath) {
		super(pAssetPath);
	}

	public int getPosition() { return mPosition; }
	public void seekTo(final int pMilliseconds) { mPosition = pMilliseconds; }
}
