/*
 * A collectible game object carrying a type string, a gold value, a sound and an optional list of
 * names (ListObjDestroy). The four constructors differ only in which of these fields they fill.
 * Gold stays 0 and ListObjDestroy stays null unless passed in, and only the last constructor takes
 * an explicit width, height and vertex buffer object.
 */
package com.solrivia.ratrocket.main;

import com.solrivia.ratrocket.base.BaseObject;
import com.solrivia.ratrocket.util.RSound;

import java.util.ArrayList;

import org.andengine.entity.sprite.vbo.ITiledSpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Item extends BaseObject {

	public String type;
	public ArrayList<String> ListObjDestroy;

	/**
	 * Gold value of the item; it stays 0 when a constructor without a Gold argument builds the
	 * item.
	 */
	public int Gold;

	public RSound iSound;

	public Item(String name, String type, RSound _sound, int Gold,
			ArrayList<String> _objdestroys, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(name, pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.type = type;
		this.Gold = Gold;
		this.iSound = _sound;
		// Keeps a reference to the caller's list itself, so later changes to that list show here.
		this.ListObjDestroy = _objdestroys;
	}

	public Item(String name, String type, RSound _sound, int Gold, float pX,
			float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(name, pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.type = type;
		this.Gold = Gold;
		this.iSound = _sound;
	}

	public Item(String name, String type, RSound _sound, float pX, float pY,
			TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(name, pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
		this.type = type;
		this.iSound = _sound;
	}

	public Item(String name, String type, RSound _sound, float pX, float pY,
			float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			ITiledSpriteVertexBufferObject pTiledSpriteVertexBufferObject) {
		super(name, pX, pY, pWidth, pHeight, pTiledTextureRegion,
				pTiledSpriteVertexBufferObject);
		this.type = type;
		this.iSound = _sound;
	}
}
