/*
 * Scrolls one entity horizontally at a per-second rate, scaled by a parallax factor.
 * calculateOffset adds to an offset using the current rate, which is either the configured rate or
 * zero while stopped. onDraw shifts the drawing by offset times factor, then draws the entity.
 */
package org.andengine.entity.scene.background;

import android.annotation.SuppressLint;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.opengl.util.GLState;

public class SingleParallaxEntity implements IParallaxEntity {
	// ===========================================================
	// Fields
	// ===========================================================

	private final IEntity mShape;
	private float mParallaxEntityValue;
	private float mParallaxFactor;
	private float mChangePerSecond;
	/**
	 * Rate actually applied each frame: zero while stopped, otherwise equal to mChangePerSecond.
	 */
	private float mCurrentRate;

	// ===========================================================
	// Constructors
	// ===========================================================
	public SingleParallaxEntity(final float pParallaxFactor, final float pChangePerSecond, final IEntity pShape, final boolean pInitMovement) {
		this.mParallaxFactor = pParallaxFactor;
		this.mShape = pShape;
		this.mChangePerSecond = pChangePerSecond;
		// When pInitMovement is false the entity starts stopped and only moves after
		// resumeMovement.
		if (pInitMovement) {
			this.mCurrentRate = pChangePerSecond;
		} else {
			this.mCurrentRate = 0;
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public void setChangePerSecond(final float pChangePerSecond) {
		this.mChangePerSecond = pChangePerSecond;
		// A moving entity picks up the new rate at once; a stopped one stays at zero and gets the
		// new rate on resume.
		if (this.mCurrentRate != 0) {
			this.resumeMovement();
		}
	}

	@Override
	public float getChangePerSecond() {
		return this.mChangePerSecond;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void calculateOffset(final float pSecondsElapsed) {
		// The offset grows without bound and never wraps; for example, rate 30 over 0.5 seconds
		// adds 15.
		this.mParallaxEntityValue += this.mCurrentRate * pSecondsElapsed;
	}

	@Override
	public void stopMovement() {
		this.mCurrentRate = 0;
	}

	@Override
	public void resumeMovement() {
		this.mCurrentRate = this.mChangePerSecond;
	}

	@SuppressLint("WrongCall")
	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		// Push and pop keep these translations local, so drawing that follows is not shifted.
		pGLState.pushModelViewGLMatrix();
		{
			final float shapeWidthScaled = this.mShape.getWidthScaled();
			// For example, offset 100 with factor 0.5 shifts the entity 50 units along x.
			float baseOffset = this.mParallaxEntityValue * this.mParallaxFactor;
			pGLState.translateModelViewGLMatrixf(baseOffset, 0, 0);
			this.mShape.onDraw(pGLState, pCamera);

			pGLState.translateModelViewGLMatrixf(shapeWidthScaled, 0, 0);
		}
		pGLState.popModelViewGLMatrix();
	}
}
