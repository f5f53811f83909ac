// Stand-in for AndEngine (GLES2-AnchorCenter): the steps a game goes through to start. Nothing is drawn.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public interface IGameInterface {
	EngineOptions onCreateEngineOptions();
	void onCreateResources(OnCreateResourcesCallback pCallback) throws Exception;
	void onCreateScene(OnCreateSceneCallback pCallback) throws Exception;
	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pCallback) throws Exception;

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
