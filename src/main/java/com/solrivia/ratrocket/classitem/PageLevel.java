/*
 * Builds one page of the level-select grid as a background sprite holding nine ItemLevel tiles for
 * consecutive levels, starting at levelcurrent. For each tile, the star count from the matching
 * UserLevel picks the star texture, and the unlock text picks the tile texture and the tile
 * constructor. Each tile is attached to the page and registered as a touch area on the given
 * scene. The second constructor also overlays a coming-soon sprite on locked tiles of pages after
 * the third.
 */
package com.solrivia.ratrocket.classitem;

import com.solrivia.ratrocket.base.PublicVariables;
import com.solrivia.ratrocket.base.UserLevel;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class PageLevel extends Sprite {

	private float itemX;
	private float itemY;
	/**
	 * Level number of the next tile to place; it advances by one per tile, so it ends at
	 * levelcurrent + 9.
	 */
	private int currentLevel;
	public int pagenumber=1;

	/**
	 * Requires levelcurrent ≥ 1 and at least levelcurrent + 8 entries in us. For example,
	 * levelcurrent 10 reads us[9] to us[17] for levels 10–18. star needs 4 entries (0–3 stars) and
	 * item needs 2 (unlocked, locked).
	 */
	public PageLevel(float x,float y,int pagenumber,Scene pScene ,TiledTextureRegion bg, List<TiledTextureRegion> star ,List< TiledTextureRegion> item,Font mDroidFont, int levelcurrent,UserLevel[] us,VertexBufferObjectManager vertexBufferObjectManager) {
		super(x,y,bg, vertexBufferObjectManager);
	    this.currentLevel=levelcurrent;
		ItemLevel itemLevel; 
		TiledTextureRegion starTextureRegion=star.get(0);
	    TiledTextureRegion itemTextureRegion=item.get(0);
		this.itemX=PublicVariables.PADDINGX_PageLevel;
		this.itemY=PublicVariables.PADDINGY_PageLevel;
		
	    this.pagenumber=pagenumber;
		// Each pass of the outer loop places one row, moving itemY down, and the inner loop moves
		// across, so the grid is three rows of three.
		for (int i=0;i<PublicVariables.COLUMN_ONPAGE;i++)
		{
			for(int j=0;j<PublicVariables.ROW_ONPAGE;j++)
			{
			    // Star counts outside 0–3 match no case and keep the previous tile's star texture,
			    // or star.get(0) for the first tile.
			    switch(us[this.currentLevel-1].star)
			    {
			    case 0:
			    	starTextureRegion=star.get(0);
			    	break;
			    case 1:
			    	starTextureRegion=star.get(1);	
			    	break;
			    case 2:
			    	starTextureRegion=star.get(2);		
				   	break;
			    case 3:
			    	starTextureRegion=star.get(3);	
			    	break;
			    }
			    // Unlocked tiles use item.get(0) and the numbered constructor; locked tiles use
			    // item.get(1) and the unnumbered one.
			    if(us[this.currentLevel-1].unlock.equals("true"))
			    {
			     
				    itemTextureRegion=item.get(0);	
				    itemLevel= new ItemLevel(this.itemX,this.itemY,us[this.currentLevel-1].unlock,starTextureRegion, itemTextureRegion,mDroidFont,this.currentLevel,vertexBufferObjectManager);	
			    }
			    else{
			    	   itemTextureRegion=item.get(1);	

					    itemLevel= new ItemLevel(this.itemX,this.itemY,us[this.currentLevel-1].unlock,starTextureRegion, itemTextureRegion,this.currentLevel,vertexBufferObjectManager);	
			  
			    	}
			    this.attachChild(itemLevel);
				itemLevel.number=this.currentLevel;
				pScene.registerTouchArea(itemLevel);
				// Tiles are spaced by their own width plus 14.5. With a 100-pixel tile, x goes
				// 33.5, 148, 262.5.
				this.itemX=this.itemX+itemLevel.getWidth()+14.5f;
				this.currentLevel=this.currentLevel+1;
				
			}
			this.itemX=PublicVariables.PADDINGX_PageLevel;
			// The row step adds the width of the last tile texture used, plus 35, and x returns to
			// the left padding.
			this.itemY=this.itemY+itemTextureRegion.getWidth()+35;
			
		}
		
	}
	/**
	 * Same layout and preconditions as the first constructor, but it also needs
	 * mComingSoonTextureRegion for locked tiles on pages after the third.
	 */
	public PageLevel(int spriteX,int spriteY,int pagenumber,Scene levelScene ,TiledTextureRegion mbgroundAnphalTextureRegion, List<TiledTextureRegion> star ,List< TiledTextureRegion> item,Font mDroidFont, int levelcurrent,UserLevel[] us,VertexBufferObjectManager vertexBufferObjectManager,TiledTextureRegion mComingSoonTextureRegion) {
		super(spriteX,spriteY,mbgroundAnphalTextureRegion, vertexBufferObjectManager);
	      
	    this.currentLevel=levelcurrent;
  
	
		ItemLevel itemLevel; 
		
		TiledTextureRegion starTextureRegion=star.get(0);
		
	    TiledTextureRegion itemTextureRegion=item.get(0);
		
		this.itemX=PublicVariables.PADDINGX_PageLevel;
		this.itemY=PublicVariables.PADDINGY_PageLevel;
		
	    this.pagenumber=pagenumber;
		for (int i=0;i<PublicVariables.COLUMN_ONPAGE;i++)
		{
			for(int j=0;j<PublicVariables.ROW_ONPAGE;j++)
			{
			    switch(us[this.currentLevel-1].star)
			    {
			    case 0:
			    	starTextureRegion=star.get(0);
			    	break;
			    case 1:
			    	starTextureRegion=star.get(1);	
			    	break;
			    case 2:
			    	starTextureRegion=star.get(2);		
				   	break;
			    case 3:
			    	starTextureRegion=star.get(3);	
			    	break;
			    }
			    // Reset for every tile so an overlay from an earlier tile is never attached again.
			    Sprite comingoon = null;
				if(us[this.currentLevel-1].unlock.equals("true"))
			    {
			     
				    itemTextureRegion=item.get(0);	
				    itemLevel= new ItemLevel(this.itemX,this.itemY,us[this.currentLevel-1].unlock,starTextureRegion, itemTextureRegion,mDroidFont,this.currentLevel,vertexBufferObjectManager);	

			    }
			    else{
			    		itemTextureRegion=item.get(1);	

					    itemLevel= new ItemLevel(this.itemX,this.itemY,us[this.currentLevel-1].unlock,starTextureRegion, itemTextureRegion,this.currentLevel,vertexBufferObjectManager);
					    
					    // With nine levels per page, pages 4 and up start at level 28, so only
					    // those locked tiles get the overlay.
					    if(pagenumber>3)
					    {
					    	// Centres the overlay on the tile, then shifts it 10 pixels lower.
					    	comingoon = new Sprite(this.itemX+itemTextureRegion.getWidth()/2-mComingSoonTextureRegion.getWidth()/2, this.itemY+itemTextureRegion.getHeight()/2-mComingSoonTextureRegion.getHeight()/2+10, mComingSoonTextureRegion, vertexBufferObjectManager);

					    }
			  
			    	}
				this.attachChild(itemLevel);
				
				if(comingoon != null)
				{
					// Attached after the tile, so it is drawn on top of it.
					this.attachChild(comingoon);
				}
				itemLevel.number=this.currentLevel;
				levelScene.registerTouchArea(itemLevel);
				this.itemX=this.itemX+itemLevel.getWidth()+14.5f;

				this.currentLevel=this.currentLevel+1;
				
			}
			this.itemX=PublicVariables.PADDINGX_PageLevel;
			this.itemY=this.itemY+itemTextureRegion.getWidth()+35;
			
		}
		
		
	}

		
	
}
