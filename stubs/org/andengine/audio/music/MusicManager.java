/* Stand-in for AndEngine's MusicManager: the owner that music is created for. */

package org.andengine.audio.music;

public class MusicManager {
}
