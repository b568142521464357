package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager: the owner that music is created for. */
public class MusicManager {
}
