package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager: the owner that sounds are created for. */
public class SoundManager {
}
