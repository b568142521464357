/*
 * Wraps an AndEngine Sound so playback obeys the global PublicVariables.isSound switch; the sound
 * is either passed in or loaded from an asset path.
 */
package com.solrivia.ratrocket.util;

import android.content.Context;

import com.solrivia.ratrocket.base.PublicVariables;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.audio.sound.SoundManager;

public class RSound {
	public boolean isAvailable;
	public Sound iSound= null ;
	public RSound(){
		
	}
	public RSound(Sound _sound){
		this.iSound = _sound;
	}
	public RSound(SoundManager pSoundManager,Context pContext,String pPath) {
		loadSound(pSoundManager, pContext, pPath);
	}
	public void play() {
		// Both the global sound switch and a loaded sound are needed; otherwise play does nothing.
		if(PublicVariables.isSound){
			if (this.iSound != null){
				this.iSound.play();
			}
		}
		
	}
	public void pause(){
		// As in play, a sound whose loading failed left iSound null and is skipped.
		if (this.iSound != null){
			this.iSound.pause();
		}
	}
	public void loadSound(SoundManager pSoundManager,Context pContext,String pPath) { 
		try {
			this.iSound = SoundFactory.createSoundFromAsset(pSoundManager, pContext, pPath);
		} catch (IOException e) {
			// A load failure is only printed and leaves iSound unchanged.
			e.printStackTrace();
		}
	}
}
