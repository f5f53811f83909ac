// Stand-in for AndEngine (GLES2-AnchorCenter): an atlas whose sources are placed by hand. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;
	private final ArrayList<IBitmapTextureAtlasSource> mSources = new ArrayList<>();
	private boolean mLoaded;

	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mTextureManager = pTextureManager;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	void addSource(IBitmapTextureAtlasSource pSource) { mSources.add(pSource); }

	public void load() {
		mTextureManager.loadTexture(this);
		// Counts as loaded at once; AndEngine's load() only queues the texture, which becomes
		// loaded after the GL thread uploads it.
		mLoaded = true;
	}

	public boolean isLoadedToHardware() { return mLoaded; }
	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
}
