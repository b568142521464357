/* Stand-in for AndEngine's ButtonSprite: shows tile 1 while pressed (if it has one) and tile 0 after. */

package org.andengine.entity.sprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ButtonSprite extends TiledSprite {
	public ButtonSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ButtonSprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, new TiledTextureRegion(pTextureRegion.getAssetPath(), pTextureRegion.getWidth(), pTextureRegion.getHeight(), 1, 1), pVertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Unlike AndEngine's ButtonSprite, moving off the button keeps tile 1, and there is no
		// click listener or disabled state.
		if (pSceneTouchEvent.isActionDown()) {
			setCurrentTileIndex(Math.min(1, getTileCount() - 1));
		} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
			setCurrentTileIndex(0);
		}
		return true;
	}
}
