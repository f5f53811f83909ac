// Stand-in for AndEngine (GLES2-AnchorCenter): packs sources in shelves, tallest first, left to right, bottom to top. Nothing is drawn.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> implements ITextureAtlasBuilder<S, T> {
	private final int mBorderSpacing, mSourceSpacing, mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
		mBorderSpacing = pTextureAtlasBorderSpacing;
		mSourceSpacing = pTextureAtlasSourceSpacing;
		mSourcePadding = pTextureAtlasSourcePadding;
	}

	public void build(int pAtlasWidth, int pAtlasHeight, List<Map.Entry<S, TextureRegion>> pSourcesWithRegions) throws TextureAtlasBuilderException {
		List<Map.Entry<S, TextureRegion>> sorted = new ArrayList<>(pSourcesWithRegions);
		// Shelf packing places sources differently from AndEngine's Black Pawn tree packer, so
		// positions can differ, and a set that fits there may throw here.
		sorted.sort(Comparator.comparingInt((Map.Entry<S, TextureRegion> e) -> e.getKey().getTextureHeight()).thenComparingInt(e -> e.getKey().getTextureWidth()).reversed());
		int x = mBorderSpacing, y = mBorderSpacing, shelfHeight = 0;
		for (Map.Entry<S, TextureRegion> entry : sorted) {
			int w = entry.getKey().getTextureWidth() + 2 * mSourcePadding;
			int h = entry.getKey().getTextureHeight() + 2 * mSourcePadding;
			if (x > mBorderSpacing && x + w > pAtlasWidth - mBorderSpacing) { // next shelf
				x = mBorderSpacing;
				y += shelfHeight + mSourceSpacing;
				shelfHeight = 0;
			}
			if (x + w > pAtlasWidth - mBorderSpacing || y + h > pAtlasHeight - mBorderSpacing) {
				throw new TextureAtlasBuilderException("A " + w + "x" + h + " source does not fit in the " + pAtlasWidth + "x" + pAtlasHeight + " atlas.");
			}
			entry.getValue().setTexturePosition(x + mSourcePadding, y + mSourcePadding);
			x += w + mSourceSpacing;
			shelfHeight = Math.max(shelfHeight, h);
		}
	}
}
