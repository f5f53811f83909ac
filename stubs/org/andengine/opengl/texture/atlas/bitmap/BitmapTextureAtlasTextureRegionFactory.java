// Stand-in for AndEngine (GLES2-AnchorCenter): makes texture regions the size of the real images. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		return createFromSource(pAtlas, AssetBitmapTextureAtlasSource.create(pContext, sAssetBasePath + pAssetPath), pTextureX, pTextureY);
	}

	public static ITextureRegion createFromSource(BitmapTextureAtlas pAtlas, IBitmapTextureAtlasSource pSource, int pTextureX, int pTextureY) {
		// There is no check that the source fits at the given position; AndEngine throws when a
		// source would cross the atlas edge.
		pAtlas.addSource(pSource);
		return new TextureRegion(pAtlas, pTextureX, pTextureY, pSource.getTextureWidth(), pSource.getTextureHeight());
	}

	// Placed when the atlas is built.
	public static ITextureRegion createFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath) {
		IBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(pContext, sAssetBasePath + pAssetPath);
		TextureRegion region = new TextureRegion(pAtlas, 0, 0, source.getTextureWidth(), source.getTextureHeight());
		pAtlas.addSource(source, region);
		return region;
	}
}
