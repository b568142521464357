/*
 * Animated level tile that records whether its unlock text equals "true" and hangs a star sprite
 * centred horizontally, 6 pixels below its bottom edge. The second constructor also draws the
 * level number in the middle of the tile.
 */
package com.solrivia.ratrocket.classitem;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemLevel extends AnimatedSprite{
    /**
     * PageLevel sets this after construction to the level the tile shows, so touch handlers can
     * read it back.
     */
    public int number;
	public boolean unlock;
	/**
	 * This constructor draws no number label, and levelcurrent is not read; PageLevel uses it for
	 * locked tiles.
	 */
	public ItemLevel(float x,float y,String unlock, TiledTextureRegion star, TiledTextureRegion item,int levelcurrent, VertexBufferObjectManager vertex) {
		
		super(x, y,item, vertex);
		// Only the exact text "true" unlocks the tile, so "TRUE" stays locked, and a null unlock
		// throws NullPointerException.
		if(unlock.equals("true"))
		{
			this.unlock=true;
			

		}
		else{
			
			this.unlock=false;
			
		}
		
	     Sprite sStart = new Sprite((this.getWidth()-star.getWidth())/2, this.getHeight()+6, star, vertex);
		this.attachChild(sStart);
	}
	public ItemLevel(float x,float y,String unlock, TiledTextureRegion star, TiledTextureRegion item,Font mDroidFont,int levelcurrent, VertexBufferObjectManager vertex) {
		
		super(x, y,item, vertex);
		String s=levelcurrent+"";
		// Digit count of the level number, used to shift the label left; for level 12, digits = 2, so x
		// = (width - 2)/2 - 20 + 5.
		int digits=s.length();
		if(unlock.equals("true"))
		{
			this.unlock=true;
			
			
		}
		else{
			
			this.unlock=false;
			
		}
		Text TextNumberLevel= new Text((this.getWidth()-digits)/2-digits*10+5, this.getHeight()/2-14,mDroidFont,String.valueOf(levelcurrent),vertex);		
		
		
		Sprite sStart = new Sprite((this.getWidth()-star.getWidth())/2, this.getHeight()+6, star, vertex);
		
		this.attachChild(TextNumberLevel);
	
		this.attachChild(sStart);
		

	}
		
	
		
	}
