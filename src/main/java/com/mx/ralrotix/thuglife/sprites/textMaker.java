/*
 * Editable on-screen text line that, when tapped, tells the game scene which text is selected and
 * shows the shared EditText for typing. A press enlarges it to 1.2, and the release restores 1.0
 * before the selection is reported.
 */
package com.mx.ralrotix.thuglife.sprites;

import android.widget.EditText;

import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.scenes.gameScene;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class textMaker extends Text {
	int id;
	private gameScene game;
	public textMaker(float pX, float pY, gameScene game, int id) {
		// the placeholder text's length sets how many characters the text can hold later
		super(pX, pY, resourceManager.getInstance().houseAdsFont, "\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t", resourceManager.getInstance().vbo);
		this.id=id;
		this.game=game;
	}
		@Override
		public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
			if (pTouchEvent.isActionDown()) {
                this.setScale(1.2f);
            } else if (pTouchEvent.isActionUp()) {
            	game.setTextSelected(true, id);
                this.setScale(1f);
                // View visibility must be changed on the Android UI thread, not on the thread that
                // delivers engine touches.
                resourceManager.getInstance().activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							resourceManager.getInstance().edText.setVisibility(EditText.VISIBLE);
							
						}
					});
                 
			}
		// Returning true marks the touch as handled.
		return true;
	}
	public int getId(){
		return id;
	}

}
