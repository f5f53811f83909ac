// Stand-in for AndEngine (GLES2-AnchorCenter): a rectangle of a texture. Nothing is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	float getWidth();
	float getHeight();
	float getTextureX();
	float getTextureY();
	ITexture getTexture();
}
