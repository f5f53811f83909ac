/*
 * Contract for a layer whose horizontal offset advances with elapsed time at a settable per-second
 * rate, which can stop and resume, and draw itself.
 */
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public interface IParallaxEntity
{
	// ===========================================================
	// Methods
	// ===========================================================

	void setChangePerSecond(final float pChangePerSecond);
	float getChangePerSecond();
	void calculateOffset(final float pSecondsElapsed);
	void stopMovement();
	void resumeMovement();
	void onDraw(final GLState pGLState, final Camera pCamera);
}
