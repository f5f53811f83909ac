// Stand-in for AndEngine (GLES2-AnchorCenter): an image in the assets, read for its size. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int[] mSize;

	private AssetBitmapTextureAtlasSource(int[] pSize) { mSize = pSize; }

	/**
	 * Throws on unreadable assets; AndEngine instead logs and leaves the size zero.
	 */
	public static AssetBitmapTextureAtlasSource create(Context pContext, String pAssetPath) {
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			return new AssetBitmapTextureAtlasSource(FileBitmapTextureAtlasSource.readSize(in));
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap: " + pAssetPath, e);
		}
	}

	public int getTextureWidth() { return mSize[0]; }
	public int getTextureHeight() { return mSize[1]; }
}
