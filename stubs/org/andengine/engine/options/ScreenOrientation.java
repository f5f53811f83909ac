// Stand-in for AndEngine (GLES2-AnchorCenter): screen orientations. Nothing is drawn.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED, PORTRAIT_FIXED
}
