// Stand-in for AndEngine (GLES2-AnchorCenter): a rectangle of a texture; a builder may move it. Nothing is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;
	/**
	 * Width and height stay fixed here, whereas AndEngine's region can be resized and scaled.
	 */
	private final float mWidth, mHeight;
	private float mTextureX, mTextureY;

	public TextureRegion(ITexture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mTexture = pTexture;
		mWidth = pWidth;
		mHeight = pHeight;
		setTexturePosition(pTextureX, pTextureY);
	}

	public void setTexturePosition(float pTextureX, float pTextureY) {
		mTextureX = pTextureX;
		mTextureY = pTextureY;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getTextureX() { return mTextureX; }
	public float getTextureY() { return mTextureY; }
	public ITexture getTexture() { return mTexture; }
}
