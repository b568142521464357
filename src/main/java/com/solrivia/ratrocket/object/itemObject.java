/*
 * Plain data holder for one item: type, name, start position, texture region with tile grid and
 * size, a gold amount, a sound name with its loaded sound, and a list of strings. Both
 * constructors create ListObj, so it is never null after construction.
 */
package com.solrivia.ratrocket.object;

import com.solrivia.ratrocket.util.RSound;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.TiledTextureRegion;

public class itemObject {
    
    // loai
    public String type;
    // ten vat the
    public String name;
    // vi tri bat dau
    public float PstartX, PstartY;
    public TiledTextureRegion objRegion;
    public ArrayList<String> ListObj;

    public int Column,Row,Width,Height;
    
    /**
     * Starts at 0, because no constructor sets it.
     */
    public int Gold;
    
    //sound-some staticobject
    
    public String sound;
    public RSound mSound;

	public itemObject(String type, String name, float pstartX, float pstartY,String sound) {
		this.sound = sound;
		this.type = type;
		this.name = name;
		PstartX = pstartX;
		PstartY = pstartY;
		ListObj=new ArrayList<String>();
	}

    public itemObject() {
    	ListObj=new ArrayList<String>();
    }
}
