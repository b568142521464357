package com.solrivia.ratrocket.classitem;

import com.solrivia.ratrocket.base.Item;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ItemBuyGold extends Sprite {

	/**
	 * The buy button sits at the bottom right of the background, inset by a tenth of its own
	 * width; item is not read here.
	 */
	public  ItemBuyGold(float x,float y,TiledTextureRegion  bgItem,TiledTextureRegion buttonBuy,Item item,VertexBufferObjectManager vertexBufferObjectManager) {
		
		super(x, y, bgItem, vertexBufferObjectManager);
		
		Sprite btnBuy= new Sprite((float) (this.getWidth()-buttonBuy.getWidth()*1.1), this.getHeight()-buttonBuy.getHeight(),buttonBuy,vertexBufferObjectManager);
		
		this.attachChild(btnBuy);
		
	}
}
