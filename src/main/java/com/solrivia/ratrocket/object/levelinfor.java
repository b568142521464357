package com.solrivia.ratrocket.object;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Level description; the empty constructor leaves all fields at defaults, so arrays and atlases
 * are null until filled in.
 */
public class levelinfor {
	public int id;
	public String image;
	public int parts;
	// map tong the
	public BitmapTextureAtlas[] bgAtlas;
	/**
	 * Indexed alongside bgAtlas.
	 */
	public TextureRegion[] bgRegion;
	public int mapwidth,mapheight;
	// vi tri bat dau
	public float pStartx,pStarty;
	// vi tri ket thuc
	public float pDesx,pDesy;
	// vi tri cua canh
	public String DesImg;
	public int DesWidth,DesHeight;	
	public BitmapTextureAtlas desAtlas;
	public TiledTextureRegion desRegion;
	// kieu nhac			
	public String bgMusic;
	public int time;
	// them vao
	public float star1,star2,star3;
	public float totalgemgold;
	
	public levelinfor() {
	}
}
