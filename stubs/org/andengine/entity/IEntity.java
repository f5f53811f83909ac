// Stand-in for AndEngine (GLES2-AnchorCenter): a node of the scene tree. Nothing is drawn.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.opengl.util.GLState;

public interface IEntity extends ITouchArea {
	boolean hasParent();
	IEntity getParent();
	void setParent(IEntity pEntity);
	void attachChild(IEntity pEntity);
	boolean detachChild(IEntity pEntity);
	boolean detachSelf();
	int getChildCount();
	IEntity getChildByIndex(int pIndex);
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getWidth();
	float getHeight();
	float getWidthScaled();
	float getHeightScaled();
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	void onUpdate(float pSecondsElapsed);
	void onDraw(GLState pGLState, Camera pCamera);
}
