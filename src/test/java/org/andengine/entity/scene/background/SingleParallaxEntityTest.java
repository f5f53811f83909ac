/*
 * Drives a SingleParallaxEntity through stop, resume and rate changes. A Rectangle that copies the
 * model-view matrix while it is drawn shows how far the entity shifted it.
 */
package org.andengine.entity.scene.background;

import static org.junit.Assert.assertEquals;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class SingleParallaxEntityTest {

	private final float[] drawnAt = new float[16];
	private final GLState glState = new GLState();
	/**
	 * Copying inside onDraw sees the matrix while the entity's shift is applied; reading glState
	 * afterwards shows whether the shift was undone.
	 */
	private final Rectangle shape = new Rectangle(0, 0, 100, 50, null) {
		@Override
		public void onDraw(GLState pGLState, Camera pCamera) {
			pGLState.getModelViewGLMatrix(drawnAt);
		}
	};

	// the x by which the shape is drawn
	private float drawnX(SingleParallaxEntity entity) {
		entity.onDraw(glState, null);
		return drawnAt[12];
	}

	@Test
	public void movesByItsChangePerSecondOnlyWhileMovingAndDrawsTheShapeShifted() {
		SingleParallaxEntity entity = new SingleParallaxEntity(0.5f, 10f, shape, false);
		entity.calculateOffset(1f);
		assertEquals("not started", 0f, drawnX(entity), 0);

		entity.resumeMovement();
		entity.calculateOffset(2f);
		// 2 s at 10 per second gives offset 20, and 20 × factor 0.5 gives 10.
		assertEquals("offset 20 x factor 0.5", 10f, drawnX(entity), 0.0001f);
		assertEquals("the matrix is restored after drawing", 0f, glState.getModelViewGLMatrix(new float[16])[12], 0);

		entity.stopMovement();
		entity.setChangePerSecond(4f);
		entity.calculateOffset(3f);
		// While stopped the offset stays 20, so the shift stays 10 even after the rate becomes 4.
		assertEquals("stopped, a new rate does not restart it", 10f, drawnX(entity), 0.0001f);

		entity.resumeMovement();
		entity.setChangePerSecond(6f);
		entity.calculateOffset(1f);
		assertEquals(6f, entity.getChangePerSecond(), 0);
		// 20 + 6 × 1 = 26, and 26 × 0.5 = 13; the 4 per second set during the stop added nothing.
		assertEquals("resumed at the latest rate", 13f, drawnX(entity), 0.0001f);
	}
}
