/*
 * Touchable sprite for one puzzle image that reports touches to the game scene by its id. Each
 * touch is first forwarded to the scene. A press grows the scale by 0.1 and the release shrinks it
 * back, so a piece at 0.18 reads 0.28 while held and 0.18 again after.
 */
package com.mx.ralrotix.thuglife.sprites;

import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.scenes.gameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class imagePuzzle extends Sprite{
	int id;
	private gameScene game;
	private boolean imageSelected = false;
	/**
	 * Starting position is kept so that resetCoordenates can move the sprite back to it.
	 */
	private float initX = 0;
	private float initY = 0;
	public imagePuzzle(float pX, float pY, ITextureRegion txte, int id, gameScene game) {
		super(pX, pY, txte, resourceManager.getInstance().vbo);
		this.id=id;
		this.game=game;
		initX=pX;
		initY=pY;
	}
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY) {
				game.onSceneTouchEvent(game,pTouchEvent);
                    if (pTouchEvent.isActionDown()) {
                           this.setScale(this.getScaleX() + .1f);
                    } else if (pTouchEvent.isActionUp()) {
                    	game.setCurrentImagePuzzle(this);
                           this.setScale(this.getScaleX() - .1f);
                           game.updateCurrentSpriteIndex(id);
                           // Only the first release since the flag was last cleared calls
                           // updateImage. Later releases only mark this piece as current.
                           if(!imageSelected){
                        	   game.updateImage(id);
                        	   imageSelected=true;}
                    }
             return true;
	}
	public void resetCoordenates(){
		this.setSelectedFalse();
		// The scale is set to a fixed value, not adjusted relative to the current scale.
		this.setScale(.18f);
		this.setPosition(initX, initY);
	}
	public int getId(){
		return id;
	}

	public void setSelected(){
		imageSelected=true;
	}
	public void setSelectedFalse(){
		imageSelected=false;
	}
	public boolean getSelected(){
		return imageSelected;
	}

}
