// Stand-in for AndEngine (GLES2-AnchorCenter): hands a blank bitmap of the asked size on the next update. Nothing is drawn.
package org.andengine.entity.util;

import android.graphics.Bitmap;

import org.andengine.entity.Entity;

public class ScreenGrabber extends Entity {
	private int mWidth, mHeight;
	private IScreenGrabberCallback mCallback;

	/**
	 * pGrabX and pGrabY are ignored, unlike AndEngine, which reads that region of the frame while
	 * drawing.
	 */
	public void grab(int pGrabX, int pGrabY, int pGrabWidth, int pGrabHeight, IScreenGrabberCallback pCallback) {
		mWidth = pGrabWidth;
		mHeight = pGrabHeight;
		mCallback = pCallback;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		IScreenGrabberCallback callback = mCallback;
		if (callback == null) return;
		mCallback = null;
		Bitmap bitmap;
		try {
			bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
		} catch (Exception e) {
			callback.onScreenGrabFailed(e);
			return;
		}
		callback.onScreenGrabbed(bitmap);
	}

	public interface IScreenGrabberCallback {
		void onScreenGrabbed(Bitmap pBitmap);
		void onScreenGrabFailed(Exception pException);
	}
}
