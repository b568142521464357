/* Stand-in for AndEngine's SpriteBackground: a sprite behind a scene. */

package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground extends Background {
	private final Sprite mSprite;

	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
		mSprite = pSprite;
	}

	public Sprite getSprite() { return mSprite; }
}
