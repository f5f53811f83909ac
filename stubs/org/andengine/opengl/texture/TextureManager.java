// Stand-in for AndEngine (GLES2-AnchorCenter): keeps the loaded textures. Nothing is drawn.
package org.andengine.opengl.texture;

import java.util.LinkedHashSet;

public class TextureManager {
	private final LinkedHashSet<ITexture> mTexturesLoaded = new LinkedHashSet<>();

	public void loadTexture(ITexture pTexture) { mTexturesLoaded.add(pTexture); }
}
