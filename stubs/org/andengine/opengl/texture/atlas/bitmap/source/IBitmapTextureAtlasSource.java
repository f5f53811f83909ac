// Stand-in for AndEngine (GLES2-AnchorCenter): an image for an atlas, known by its size. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();
	int getTextureHeight();
}
