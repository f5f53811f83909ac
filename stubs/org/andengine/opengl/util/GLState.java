// Stand-in for AndEngine (GLES2-AnchorCenter): a real model-view matrix stack. Nothing is drawn.
package org.andengine.opengl.util;

import java.util.ArrayDeque;

public class GLState {
	private final ArrayDeque<float[]> mStack = new ArrayDeque<>();
	private float[] mModelView = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	/**
	 * Unbounded, unlike AndEngine's stack, which throws on overflow.
	 */
	public void pushModelViewGLMatrix() { mStack.push(mModelView.clone()); }
	public void popModelViewGLMatrix() { mModelView = mStack.pop(); }

	// Column-major M = M * T(x, y, z), as glTranslatef.
	public void translateModelViewGLMatrixf(float pX, float pY, float pZ) {
		for (int i = 0; i < 4; i++) {
			mModelView[12 + i] += mModelView[i] * pX + mModelView[4 + i] * pY + mModelView[8 + i] * pZ;
		}
	}

	public float[] getModelViewGLMatrix(float[] pModelViewGLMatrix) {
		System.arraycopy(mModelView, 0, pModelViewGLMatrix, 0, 16);
		return pModelViewGLMatrix;
	}
}
