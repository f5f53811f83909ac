// Stand-in for AndEngine (GLES2-AnchorCenter): a texture that can be loaded. Nothing is drawn.
package org.andengine.opengl.texture;

public interface ITexture {
	void load();
	boolean isLoadedToHardware();
	int getWidth();
	int getHeight();
}
