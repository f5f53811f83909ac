// Stand-in for AndEngine (GLES2-AnchorCenter): holds the wanted aspect ratio. Nothing is drawn.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	private final float mWidthRatio, mHeightRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mWidthRatio = pWidthRatio;
		mHeightRatio = pHeightRatio;
	}
}
