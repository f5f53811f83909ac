// Stand-in for AndEngine (GLES2-AnchorCenter): keeps the loaded fonts. Nothing is drawn.
package org.andengine.opengl.font;

import java.util.LinkedHashSet;

public class FontManager {
	private final LinkedHashSet<Font> mFontsLoaded = new LinkedHashSet<>();

	public void loadFont(Font pFont) { mFontsLoaded.add(pFont); }
}
