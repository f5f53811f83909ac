// Stand-in for AndEngine (GLES2-AnchorCenter): an atlas whose sources a builder places. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Unlike AndEngine, which clears its sources after building, this atlas keeps them, so each build
 * places every added source again.
 */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	private final ArrayList<Map.Entry<IBitmapTextureAtlasSource, TextureRegion>> mSourcesWithRegions = new ArrayList<>();

	public BuildableBitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	void addSource(IBitmapTextureAtlasSource pSource, TextureRegion pRegion) {
		addSource(pSource);
		mSourcesWithRegions.add(new AbstractMap.SimpleImmutableEntry<>(pSource, pRegion));
	}

	public BuildableBitmapTextureAtlas build(ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		pBuilder.build(getWidth(), getHeight(), mSourcesWithRegions);
		return this;
	}
}
