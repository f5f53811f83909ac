// Stand-in for AndEngine (GLES2-AnchorCenter): a background made of one sprite. Nothing is drawn.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {
	private final Sprite mSprite;

	public SpriteBackground(Sprite pSprite) { mSprite = pSprite; }

	public Sprite getSprite() { return mSprite; }
}
