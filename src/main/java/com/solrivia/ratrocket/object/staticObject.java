/*
 * Data holder for a fixed object: type, name, start position, size, tile grid, a second crash
 * texture with its own size and grid, and a sound name with its loaded sound. CrashName starts as
 * an empty string rather than null, and mSound starts as null.
 */
package com.solrivia.ratrocket.object;

import com.solrivia.ratrocket.util.RSound;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class staticObject {
    // loai
    public String type;
    // ten vat the
    public String name;
    // vi tri bat dau
    public float PstartX, PstartY;
    public int Width,Height;
    public TiledTextureRegion objRegion;
    
    public int Column,Row;
    
    // vt crash
    public String CrashName = "";    
    public TiledTextureRegion objCrashRegion;    
    public int CrashWidth,CrashHeight;
    public int CrashColumn,CrashRow;
    
    public RSound mSound = null;
    public String sound;

	/**
	 * Leaves Column, Row and every crash field at their defaults.
	 */
	public staticObject(String type, String name, float pstartX, float pstartY,int Width,int Height,String _sound) {
		this.type = type;
		this.name = name;
		PstartX = pstartX;
		PstartY = pstartY;
		this.Width=Width;
		this.Height=Height;
		this.sound=_sound;
	}

    public staticObject() {
    	// This only repeats Java's default of 0 for both fields.
    	Column=Row=0;
    }
}
