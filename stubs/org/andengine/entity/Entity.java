// Stand-in for AndEngine (GLES2-AnchorCenter): a tree node with a centre position, rotation, scale, colour and update handlers. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<>();
	private float mX, mY, mRotation;
	private float mScaleX = 1, mScaleY = 1;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean hasParent() { return mParent != null; }
	public IEntity getParent() { return mParent; }
	public void setParent(IEntity pEntity) { mParent = pEntity; }
	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int pIndex) { return mChildren.get(pIndex); }

	// As in AndEngine, attaching an entity that already has a parent is an error.
	public void attachChild(IEntity pEntity) {
		if (pEntity.hasParent()) throw new IllegalStateException("pEntity already has a parent!");
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity)) return false;
		pEntity.setParent(null);
		return true;
	}

	public boolean detachSelf() { return mParent != null && mParent.detachChild(this); }

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float pX) { mX = pX; }
	public void setY(float pY) { mY = pY; }
	public void setPosition(float pX, float pY) { mX = pX; mY = pY; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(float pScale) { mScaleX = mScaleY = pScale; }
	public void setScale(float pScaleX, float pScaleY) { mScaleX = pScaleX; mScaleY = pScaleY; }
	public float getRotation() { return mRotation; }
	public void setRotation(float pRotation) { mRotation = pRotation; }
	public float getRed() { return mRed; }
	public float getGreen() { return mGreen; }
	public float getBlue() { return mBlue; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(float pAlpha) { mAlpha = pAlpha; }
	public void setColor(float pRed, float pGreen, float pBlue) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; }
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha) { setColor(pRed, pGreen, pBlue); mAlpha = pAlpha; }
	public float getWidth() { return 0; }
	public float getHeight() { return 0; }
	public float getWidthScaled() { return getWidth() * mScaleX; }
	public float getHeightScaled() { return getHeight() * mScaleY; }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
	public void registerEntityModifier(IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void onUpdate(float pSecondsElapsed) { onManagedUpdate(pSecondsElapsed); }
	public void onDraw(GLState pGLState, Camera pCamera) { }

	// Walks copies: callbacks register, unregister, attach and detach.
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : new ArrayList<>(mEntityModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			// A finished modifier is always dropped here, whereas AndEngine drops it only when its
			// auto-unregister flag is set, which is the default.
			if (modifier.isFinished()) mEntityModifiers.remove(modifier);
		}
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (IEntity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// Point in the parent's frame, minus the centre, rotated back (rotation is clockwise), unscaled, from the lower-left corner.
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] p = (mParent == null) ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
		float dx = p[0] - mX, dy = p[1] - mY;
		double r = Math.toRadians(mRotation);
		float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
		// Pivot and local origin are fixed at the entity's centre, whereas AndEngine uses the
		// entity's own anchor, rotation and scale centres, which only default to the centre; skew
		// is ignored here.
		return new float[] {(dx * cos - dy * sin) / mScaleX + getWidth() / 2, (dx * sin + dy * cos) / mScaleY + getHeight() / 2};
	}

	public boolean contains(float pX, float pY) {
		float[] l = convertSceneToLocalCoordinates(pX, pY);
		return l[0] >= 0 && l[0] <= getWidth() && l[1] >= 0 && l[1] <= getHeight();
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) { return false; }
}
