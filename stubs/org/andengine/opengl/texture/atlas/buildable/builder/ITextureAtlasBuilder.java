// Stand-in for AndEngine (GLES2-AnchorCenter): places the sources of a buildable atlas. Nothing is drawn.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;
import java.util.Map;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture> {
	// Sets each region's texture position to where its source goes; throws when one does not fit.
	void build(int pAtlasWidth, int pAtlasHeight, List<Map.Entry<S, TextureRegion>> pSourcesWithRegions) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		public TextureAtlasBuilderException(String pMessage) { super(pMessage); }
	}
}
