package com.solrivia.ratrocket.classitem;

import com.solrivia.ratrocket.base.Item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemBuyGold extends Sprite {

	/**
	 * The buy button sits at the bottom right of the background, inset by a tenth of its own
	 * width; us is not read here.
	 */
	public  ItemBuyGold(float x,float y,TiledTextureRegion  bgItem,TiledTextureRegion buttonBuy,Item us,VertexBufferObjectManager getverter) {
		
		super(x, y, bgItem, getverter);
		
		Sprite btnBuy= new Sprite((float) (this.getWidth()-buttonBuy.getWidth()*1.1), this.getHeight()-buttonBuy.getHeight(),buttonBuy,getverter);
		
		this.attachChild(btnBuy);
		
	}
}
