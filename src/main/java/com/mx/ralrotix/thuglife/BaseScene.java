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
	 
	 public BaseScene(){ 
		loop1();
		 loop12();
		 loop13();
		 loop14();
		 loop15();
		 loop16();
		 loop17();
		 loop18();
		 loop19();
		 loop20();
		 
     }

	public abstract sceneManager.sceneType getSceneType();
	public abstract void disposeScene(); 
	public abstract void onBackKeyPressed();
	private void loop1(){
		new resourceManager();
	}
	private void loop12(){
		new resourceManager();
	}
	private void loop13(){
		new resourceManager();
	}	private void loop14(){
		new resourceManager();
	}	private void loop15(){
		new resourceManager();
	}	private void loop16(){
		new resourceManager();
	}	private void loop17(){
		new resourceManager();
	}	private void loop18(){
		new resourceManager();
	}	private void loop19(){
		new resourceManager();
	}	private void loop20(){
		new resourceManager();
	}

}
