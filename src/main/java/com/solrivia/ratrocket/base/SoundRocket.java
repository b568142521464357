/*
 * Bean pairing a string id with an AndEngine Sound; both fields start null.
 */
package com.solrivia.ratrocket.base;

import org.andengine.audio.sound.Sound;

public class SoundRocket {
private String id ;
private Sound mSound ;
public SoundRocket()
{
	
}
public String getId() {
	return id;
}
public void setId(String id) {
	this.id = id;
}
public Sound getmSound() {
	return mSound;
}
public void setmSound(Sound mSound) {
	this.mSound = mSound;
}
	
}
