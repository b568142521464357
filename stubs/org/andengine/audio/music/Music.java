/* Stand-in for AndEngine's Music: a streamed track's state. */

package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	/** No audio is played here, so there is no position to move. */
	public void seekTo(final int pMilliseconds) {
	}
}
