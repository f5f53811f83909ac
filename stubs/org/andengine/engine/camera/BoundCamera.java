// Stand-in for AndEngine (GLES2-AnchorCenter): a camera. Nothing is drawn.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
