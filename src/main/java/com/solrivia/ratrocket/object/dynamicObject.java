package com.solrivia.ratrocket.object;

import com.solrivia.ratrocket.util.RSound;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Plain data holder for a moving object; every field is public and set by whoever builds it, and
 * the constructor fills only the movement and sound fields.
 */
public class dynamicObject {
	// loai
	public String type;
	// ten vat the
	public String name;
	// vi tri bat dau
	public float PstartX, PstartY;
	// vi tri ket thuc
	public float PendX, PendY;
	// huong di chuyen
	public String direction;
	// van toc di chuyen
	public float speed;
	// khoang cach di chuyen
	public float interval;
	/**
	 * Left null by both constructors until a texture is assigned.
	 */
	public TiledTextureRegion objRegion;
	// am thanh
	public String sound;
	public RSound mSound;
		
	// vt crash
	public String CrashName;
	public TiledTextureRegion objCrashRegion;
	/**
	 * Grid and size values default to 0 until set.
	 */
	public int Column,Row,Width,Height;
	public int CrashWidth,CrashHeight;
	public int CrashColumn,CrashRow;
		
	public dynamicObject(String type, String name, float pstartX,
			float pstartY, float pendX, float pendY, String direction,
			float speed, float interval, String sound) {
		this.sound = sound;
		this.type = type;
		this.name = name;
		PstartX = pstartX;
		PstartY = pstartY;
		PendX = pendX;
		PendY = pendY;
		this.direction = direction;
		this.speed = speed;
		this.interval = interval;
	}

	/**
	 * Leaves every field at its Java default: strings null, numbers 0.
	 */
	public dynamicObject() {
		
	}
}
