// Stand-in for AndEngine (GLES2-AnchorCenter): the root entity; hands touches to the top-most touch area or the listener. Nothing is drawn.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private final HashMap<Integer, ITouchArea> mBindings = new HashMap<>();
	private boolean mBindingEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private SpriteBackground mBackground;

	public SpriteBackground getBackground() { return mBackground; }
	public void setBackground(SpriteBackground pBackground) { mBackground = pBackground; }
	public void unregisterTouchArea(ITouchArea pTouchArea) { mTouchAreas.remove(pTouchArea); }
	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) { mBindingEnabled = pEnabled; }

	public void registerTouchArea(ITouchArea pTouchArea) {
		if (!mTouchAreas.contains(pTouchArea)) mTouchAreas.add(pTouchArea);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int id = pSceneTouchEvent.getPointerID();
		if (mBindingEnabled && !pSceneTouchEvent.isActionDown() && mBindings.containsKey(id)) {
			ITouchArea bound = (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) ? mBindings.remove(id) : mBindings.get(id);
			if (touchArea(bound, pSceneTouchEvent)) return true;
		}
		ArrayList<IEntity> topMostFirst = new ArrayList<>();
		collectTopMostFirst(this, topMostFirst);
		for (IEntity entity : topMostFirst) {
			// Only touch areas found in this scene's entity tree are hit-tested, in draw order;
			// AndEngine walks its list of registered touch areas, so an area outside the tree can
			// still get the touch there.
			if (mTouchAreas.contains(entity) && entity.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(entity, pSceneTouchEvent)) {
				if (mBindingEnabled && pSceneTouchEvent.isActionDown()) mBindings.put(id, entity);
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean touchArea(ITouchArea pArea, TouchEvent pEvent) {
		float[] l = (pArea instanceof IEntity) ? ((IEntity) pArea).convertSceneToLocalCoordinates(pEvent.getX(), pEvent.getY()) : new float[] {pEvent.getX(), pEvent.getY()};
		return pArea.onAreaTouched(pEvent, l[0], l[1]);
	}

	// Drawn last is top-most: children from last to first, a child's own children before the child.
	private static void collectTopMostFirst(IEntity pEntity, ArrayList<IEntity> pResult) {
		for (int i = pEntity.getChildCount() - 1; i >= 0; i--) {
			IEntity child = pEntity.getChildByIndex(i);
			collectTopMostFirst(child, pResult);
			pResult.add(child);
		}
	}
}
