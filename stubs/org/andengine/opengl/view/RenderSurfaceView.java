// Stand-in for AndEngine (GLES2-AnchorCenter): the view the game would be drawn on; its touches go to the engine. Nothing is drawn.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) { super(pContext); }

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
		setOnTouchListener(pEngine);
	}
}
