/*
 * Abstract game scene. It gives subclasses shared engine, resource manager, activity, camera and
 * vertex-buffer fields, none of which are assigned here, and requires each subclass to report its
 * type, release its content and handle the back key.
 */
package com.mx.ralrotix.thuglife;

import android.app.Activity;

import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.manager.sceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene{

	 protected Engine engine;
	 protected resourceManager rManager;
	 protected Activity activity;
	 protected BoundCamera camera;
	 protected VertexBufferObjectManager vbom;
	 
	public abstract sceneManager.sceneType getSceneType();
	public abstract void disposeScene(); 
	public abstract void onBackKeyPressed();

}
