// Stand-in for AndEngine (GLES2-AnchorCenter): called when a timer is up. Nothing is drawn.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
