// Stand-in for AndEngine (GLES2-AnchorCenter): run on every tick. Nothing is drawn.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
