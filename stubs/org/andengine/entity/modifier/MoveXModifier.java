// Stand-in for AndEngine (GLES2-AnchorCenter): moves x linearly from one value to another. Nothing is drawn.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier implements IEntityModifier {
	private final float mDuration, mFromX, mToX;
	private float mSecondsElapsed;
	private boolean mFinished;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) return;
		mSecondsElapsed += pSecondsElapsed;
		mFinished = mSecondsElapsed >= mDuration;
		pItem.setPosition(mFinished ? mToX : mFromX + (mToX - mFromX) * mSecondsElapsed / mDuration, pItem.getY());
	}

	@Override
	public boolean isFinished() { return mFinished; }
}
