// Stand-in for AndEngine (GLES2-AnchorCenter): ticks the scene on the main looper and feeds it touches. Nothing is drawn.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private final EngineOptions mEngineOptions;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	/**
	 * Ticks every 16 ms on the main looper, so every update runs on the UI thread; AndEngine runs
	 * its updates in a loop on its own update thread.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			mHandler.postDelayed(this, 16); // before the update, so a stop() inside it removes the tick
			onUpdate(seconds);
		}
	};

	public Engine(EngineOptions pEngineOptions) { mEngineOptions = pEngineOptions; }

	public Camera getCamera() { return mEngineOptions.getCamera(); }
	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void start() {
		if (mRunning) return;
		mRunning = true;
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, 16);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) mScene.onUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene == null) return true;
		int index = pEvent.getActionIndex();
		switch (pEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touch(pView, pEvent, index, TouchEvent.ACTION_DOWN);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touch(pView, pEvent, index, TouchEvent.ACTION_UP);
				break;
			case MotionEvent.ACTION_CANCEL:
				touch(pView, pEvent, index, TouchEvent.ACTION_CANCEL);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < pEvent.getPointerCount(); i++) {
					touch(pView, pEvent, i, TouchEvent.ACTION_MOVE);
				}
				break;
		}
		return true;
	}

	private void touch(View pView, MotionEvent pEvent, int pIndex, int pAction) {
		Camera camera = getCamera();
		// Scales view pixels to camera units and flips y so the origin is bottom-left, as the
		// AnchorCenter branch does; camera position and zoom are not applied here, unlike
		// AndEngine's camera conversion.
		float x = pEvent.getX(pIndex) * camera.getWidth() / pView.getWidth();
		float y = camera.getHeight() - pEvent.getY(pIndex) * camera.getHeight() / pView.getHeight();
		mScene.onSceneTouchEvent(new TouchEvent(x, y, pAction, pEvent.getPointerId(pIndex), pEvent));
	}
}
