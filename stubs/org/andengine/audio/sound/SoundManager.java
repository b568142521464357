/* Stand-in for AndEngine's SoundManager: the owner that sounds are created for. */

package org.andengine.audio.sound;

public class SoundManager {
}
