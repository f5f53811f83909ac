/*
 * Builds the main menu scene: a sprite background, wobbling button sprites that start a game level
 * or show an interstitial, and two full-screen overlays, one for house ads and one for a survey
 * offer. While an overlay is up, the menu buttons' touch areas are unregistered and only the
 * overlay's own buttons respond; closing the overlay registers them again. The constructor either
 * shows the house-ad overlay at once or starts a five-second timer that registers the buttons. All
 * animated buttons share the single rotationPositive flag, so their wobble direction flips
 * together.
 */
package com.mx.ralrotix.thuglife.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.mx.ralrotix.thuglife.BaseScene;
import com.mx.ralrotix.thuglife.R;
import com.mx.ralrotix.thuglife.gameConstants;
import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.manager.sceneManager;
import com.mx.ralrotix.thuglife.network.AdNetwork;
import com.pollfish.main.PollFish;

import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class menuScene extends BaseScene{

    /**
     * Field initializers read res.activity, so the resource manager's activity must already be set
     * when this scene is constructed.
     */
    resourceManager res = resourceManager.getInstance();
    sceneManager scene = sceneManager.getSceneInstance();
    private int w = gameConstants.cameraWidth;
    private int h = gameConstants.cameraHeight;
    /**
     * The flag and network are read from the activity once, at construction; later changes to the
     * activity's houseAds field do not change this scene's choice.
     */
    boolean showHouseAds = res.activity.houseAds;
    AdNetwork houseAds = res.activity.gethouseAdsNetwork();
    /**
     * Wobble direction shared by every animated button: true while rotations rise, false while
     * they fall.
     */
    boolean rotationPositive = true;
    private TimerHandler countdown;
	private Rectangle rct_houseAds, ok, close;
	private String link;
	private Text yesTxt, noTxt;
	private Sprite sMediumPlay, sMoreGames, sRemoveAds;
	private Rectangle rct, yes, no;

    public menuScene(){
        // defineButtons must run before showHouseAds, which reads sRemoveAds and the menu sprites
        // that it creates.
        defineBackground();
        defineButtons();

        if(showHouseAds)
        {
        	showHouseAds(houseAds);
        }
        
        else
        {
        	//Wait 5 seconds before enabling the buttons
        	countdown = new TimerHandler(5f, new ITimerCallback() 
        	{

                       @Override
                       public void onTimePassed(TimerHandler pTimerHandler)
                       {
                             // Unregistering makes the countdown fire once; touch areas are
                             // registered only when the activity has not recorded a received
                             // survey.
                             unregisterUpdateHandler(countdown);
                             if(!res.activity.surveyReceived)
                            	 registerTouchAreas();
                       }

                });
                registerUpdateHandler(countdown);
        }
    }

    public void defineBackground(){
        // AndEngine places sprites by their center, so the background sprite is centered at
        // 400,240.
        setBackground(new SpriteBackground(new Sprite(400,240,res.backgroundTxte, res.vbo)));
    }

    public void defineButtons(){

                               
        new Sprite(660, 380, res.playTxte, res.vbo){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY)
            {
                    if(pTouchEvent.isActionDown())
                    {
                          this.setScale(1.5f);
                    }
                    
                    else if(pTouchEvent.isActionUp()){
                        scene.loadAndCreateGameScene(1);
                        this.setScale(1f);
                    }
                    return true;
            }
    
            @Override
            public void onManagedUpdate(float pSecondsElapsed)
            {
                  super.onManagedUpdate(pSecondsElapsed);
                  if(getRotation() < 11 && rotationPositive)
                  {
                        setRotation(getRotation() + 0.04f);
                  }
                  else
                  {
                         rotationPositive = false;
                         setRotation(getRotation() - 0.04f);
    
                         if(getRotation() < -11)
                                rotationPositive = true;
                  }
            }
        };

        sMediumPlay = new Sprite(660, 240, res.playTxte, res.vbo){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY)
            {
                    if(pTouchEvent.isActionDown())
                    {
                          this.setScale(1.5f);
                    }
                    
                    else if(pTouchEvent.isActionUp()){
                        // Release starts level 2 through sceneManager, which loads the game
                        // resources now and swaps scenes after its one-second timer.
                        scene.loadAndCreateGameScene(2);
                        this.setScale(1f);
                    }
                    return true;
            }

            @Override
            public void onManagedUpdate(float pSecondsElapsed)
            {
                  super.onManagedUpdate(pSecondsElapsed);
                  // Each update turns the sprite 0.04 degrees in the current direction. From 0 it
                  // takes about 250 updates to reach 10; then the flag turns false and rotation
                  // falls by 0.04 until it drops below -10, where the flag turns true again.
                  if(getRotation() < 10 && rotationPositive)
                  {
                        setRotation(getRotation() + 0.04f);
                  }
                  else
                  {
                         // Writing the shared flag here also reverses every other button that
                         // reads it on its next update.
                         rotationPositive = false;
                         setRotation(getRotation() - 0.04f);

                         if(getRotation() < -10)
                                rotationPositive = true;
                  }
            }
        };
        
         sMoreGames = new Sprite(350, 100, res.playTxte, res.vbo){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY)
            {
                    if(pTouchEvent.isActionDown())
                    {
                          this.setScale(1.5f);
                    }
                    
                    else if(pTouchEvent.isActionUp()){
                       
                        // Opens an ad interstitial on the activity; the scene itself stays the
                        // same.
                        MobileCore.showInterstitial(resourceManager.getInstance().activity, null);
                        this.setScale(1f);
                    }
                    return true;
            }

            @Override
            public void onManagedUpdate(float pSecondsElapsed)
            {
                  super.onManagedUpdate(pSecondsElapsed);
                  // Same wobble as the play button, with a 9-degree limit.
                  if(getRotation() < 9 && rotationPositive)
                  {
                        setRotation(getRotation() + 0.04f);
                  }
                  else
                  {
                         rotationPositive = false;
                         setRotation(getRotation() - 0.04f);

                         if(getRotation() < -9)
                                rotationPositive = true;
                  }
            }
        };
        

        // Created but not attached here; showHouseAds (after a received survey) or
        // showSurveyAdvice attaches it, and both use hasParent() to tell whether it is already on
        // screen.
        sRemoveAds = new Sprite(660, 100, res.playTxte, res.vbo){
            @Override
            public boolean onAreaTouched(TouchEvent pTouchEvent, float pX, float pY)
            {
                    if(pTouchEvent.isActionDown())
                    {
                          this.setScale(1.5f);
                    }
                    
                    else if(pTouchEvent.isActionUp()){
                    	this.setScale(1f);
                    	// Release opens the survey-offer overlay.
                    	showSurveyAdvice();
                    }
                    return true;
            }
    
            @Override
            public void onManagedUpdate(float pSecondsElapsed)
            {
                  super.onManagedUpdate(pSecondsElapsed);
                  if(getRotation() < 9 && rotationPositive)
                  {
                        setRotation(getRotation() + 0.04f);
                  }
                  else
                  {
                         rotationPositive = false;
                         setRotation(getRotation() - 0.04f);
    
                         if(getRotation() < -9)
                                rotationPositive = true;
                  }
            }
        };
        
        // At start only the play and more-games sprites are attached and touchable.
        attachChild(sMediumPlay);
        registerTouchArea(sMediumPlay);
        attachChild(sMoreGames);
        registerTouchArea(sMoreGames);

        sMediumPlay.attachChild(new Text(sMediumPlay.getWidth()/2, sMediumPlay.getHeight()/2, res.menuFont, "play", res.vbo));
        // Centered using sMediumPlay's size, which equals sMoreGames' size because both use
        // playTxte.
        sMoreGames.attachChild(new Text(sMediumPlay.getWidth()/2, sMediumPlay.getHeight()/2, res.menuFont, "more games", res.vbo));
               
}

    @Override
    public void onBackKeyPressed() {
        // The back key only adds a doubled "closing . . ." sprite at the center of the scene; no
        // code here finishes the activity.
        Sprite exit = new Sprite(400, 240, res.playTxte, res.vbo);
        exit.attachChild(new Text(exit.getWidth()/2, exit.getHeight()/2, res.menuFont, "closing . . .", res.vbo));
        attachChild(exit);
        exit.setScale(2.0f);
    }

    @Override
    public sceneManager.sceneType getSceneType() {
        return null;
    }

    @Override
    public void disposeScene() {
    }
    
    public void showHouseAds(AdNetwork houseAdsNetwork)
    {
    		// Adds the remove-ads button at most once, guarded by hasParent, and only when the
    		// activity reports a received survey.
    		if(!sRemoveAds.hasParent() && res.activity.surveyReceived)
    		{
    			 attachChild(sRemoveAds);
    			 registerTouchArea(sRemoveAds);
    			 sRemoveAds.attachChild(new Text(sRemoveAds.getWidth()/2, sRemoveAds.getHeight()/2, res.menuFont, "remove ads", res.vbo));
    		}
    		
    		// Menu buttons stop responding while the overlay covers them; removeHouseAds registers
    		// them again.
    		unRegisterTouchAreas();
    		// With the push flag set, the link opens in a view activity at once, before the
    		// overlay is built.
    		if(houseAdsNetwork.getPush())
    		{
    			res.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(houseAdsNetwork.getLink())));
    		}
    		
    		// Camera-sized rectangle at 90 percent opaque black, used as the overlay backdrop.
    		rct_houseAds = new Rectangle(400, 240, w, h, res.vbo);
    		rct_houseAds.setColor(0, 0, 0, 0.9f);
    		
    		link = houseAdsNetwork.getLink();
    		
    		Random rand = new Random();
    		
            // nextInt(3)+1 gives 1, 2 or 3 with equal chance, picking the link, img or img2 string
            // as the URL the OK button opens; for example n = 2 makes OK open the img value.
            int  n = rand.nextInt(3) + 1;

            switch (n) {
            	case(1):
            	{
            		link = houseAdsNetwork.getLink();
            		break;
            	}
            	case(2):
            	{
            		link = houseAdsNetwork.getImg();
            		break;
            	}
            	case(3):
            	{
            		link = houseAdsNetwork.getImg2();
            		break;
            	}
            	
            }
    		
    		Text welcome = new Text(w/2, h - 70, res.menuFont, res.activity.getResources().getString(R.string.welcome), res.vbo);
    		Text appName = new Text(w/2, h - 100, res.menuFont, res.activity.getResources().getString(R.string.app_name), res.vbo);
    		appName.setColor(1, 0.5f, 1);
    		Text info = new Text(w/2, h/2, res.menuFont, res.activity.getResources().getString(R.string.houseAds), res.vbo);
    		
    		rct_houseAds.attachChild(welcome);
    		rct_houseAds.attachChild(appName);
    		rct_houseAds.attachChild(info);

    		//Now, create the buttons(ok/close)
    		ok = new Rectangle(w/2, rct_houseAds.getHeight()/11.2f, 250, 100, res.vbo)
    		{
    			@Override
    	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
    	        {
    	        	 if(pSceneTouchEvent.isActionDown())
    	        	 {
    	                ok.setScale(1.2f);
    	             }
    	        	 
    	        	 if(pSceneTouchEvent.isActionUp())
    	        	 {
    	        		ok.setScale(1.0f);
    	        		// startActivity and the Toast are posted to the Android UI thread through
    	        		// runOnUiThread.
    	        		res.activity.runOnUiThread(new Runnable() {
	                		   	@Override
	                		   	public void run() {
	                		   		try
	                		   		{
	                		       	// Reads the link field at tap time, so it opens the value the
	                		       	// random switch chose.
	                		       	res.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	                		   		}
	                		   		 catch (ActivityNotFoundException anfe) 
	                	               {
	                		 			// Shown when no installed activity can handle the URL and
	                		 			// startActivity throws ActivityNotFoundException.
	                		 			Toast.makeText(res.activity, "You don't have Google Play installed",Toast.LENGTH_LONG).show();
	                	               }
	                		   	}
	                		   });
    	        	 }
    	        	 return true;
    	        }
    		};
    		Text yesTxt = new Text(ok.getWidth()/2, ok.getHeight()/2, res.menuFont, "OK", res.vbo);
            yesTxt.setScale(0.6f);
            ok.attachChild(yesTxt);
            ok.setColor(1, 0.5f, 0);
    		
            close  = new Rectangle(w -50, h-50, 30, 30, res.vbo)
            {
            	@Override
    	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
    	        {
    	        	 // Close acts only on release: it removes the overlay and clears the
    	        	 // activity's houseAds flag.
    	        	 if(pSceneTouchEvent.isActionUp())
    	        	 {
    	        		 removeHouseAds();
    	        		 res.activity.houseAds = false;
    	        	 }
    	        	 
    	        	 return true;
    	        }
    		};
    		
    		Text noTxt = new Text(close.getWidth()/2, close.getHeight()/2, res.menuFont, "X", res.vbo);
            noTxt.setScale(0.6f);
            close.attachChild(noTxt);
            close.setColor(1, 0.5f, 0);
    		
    		// Attach order sets draw order: the dark rectangle first, then OK and close on top of
    		// it.
    		attachChild(rct_houseAds);
    		attachChild(ok);
    		attachChild(close);
    		registerTouchArea(ok);
    		registerTouchArea(close);
    }
    
	/**
	 * Unregisters all three menu buttons; the overlays call this before adding their own touch
	 * areas.
	 */
	private void unRegisterTouchAreas() 
	{
		unregisterTouchArea(sMediumPlay);
		unregisterTouchArea(sMoreGames);
		unregisterTouchArea(sRemoveAds);
	}

	/**
	 * Reverses showHouseAds: it detaches the overlay pieces and their touch areas, then restores
	 * the menu buttons, registering remove-ads only if it is attached.
	 */
	private void removeHouseAds() 
	{
		detachChild(rct_houseAds);
		detachChild(ok);
		detachChild(close);
		unregisterTouchArea(ok);
		unregisterTouchArea(close);
		
		registerTouchArea(sMediumPlay);
		registerTouchArea(sMoreGames);
		if(sRemoveAds.hasParent())
			registerTouchArea(sRemoveAds);
	}
	
	/**
	 * Shows the survey offer. It first makes sure the remove-ads button is attached, then disables
	 * the menu buttons the same way showHouseAds does.
	 */
	private void showSurveyAdvice() {
		
		 if(!sRemoveAds.hasParent())
		 {
			 attachChild(sRemoveAds);
			 registerTouchArea(sRemoveAds);
			 sRemoveAds.attachChild(new Text(sRemoveAds.getWidth()/2, sRemoveAds.getHeight()/2, res.menuFont, "remove ads", res.vbo));
		 }
		 unRegisterTouchAreas();

		 
		  rct = new Rectangle(400, 240, w, h, res.vbo);
		  rct.setColor(0, 0, 0, 0.8f);
		 
		  Text info = new Text(w/2, h/2, res.menuFont, res.activity.getResources().getString(R.string.survey), res.vbo);
		  info.setScale(1.2f);
		 
		  rct.attachChild(info);
		 
		  //Now, create the buttons(yes/no)
		  yes = new Rectangle(w/2, 50, 250, 100, res.vbo)
		  {
		  	@Override
		           public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		           {
		        	 
		        	 // Release closes the overlay, then asks PollFish on the UI thread to show its
		        	 // survey.
		        	 if(pSceneTouchEvent.isActionUp())
		        	 {
		        		 removeSurveyAdvice();
		        		 res.activity.runOnUiThread(new Runnable() {
		        		   	@Override
		        		   	public void run() {
		        		        PollFish.show();
		        		   		}
		        		   });
		        	 }
		        	
		        	 return true;
		           }
		  };
			
		  Text yesTxt = new Text(yes.getWidth()/2, yes.getHeight()/2, res.menuFont, "REMOVE ADS", res.vbo);
		  yes.attachChild(yesTxt);
		  yes.setColor(1, 0.5f, 0);
			
		  // The X button sits 50 pixels in from the top-right corner of the camera-sized
		  // rectangle.
		  no = new Rectangle(w - 50, rct.getHeight()-50, 30, 30, res.vbo)
		   {
		  	@Override
		           public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
		           {
		    	       if(pSceneTouchEvent.isActionUp())
		        	   {
		    		    	removeSurveyAdvice(); 
		        	   }
		        	
		        	 return true;
		           }
		   };
			
		   Text noTxt = new Text(no.getWidth()/2, no.getHeight()/2, res.menuFont, "X", res.vbo);
		   no.attachChild(noTxt);
		   no.setColor(1, 0.5f, 0);
			
		   attachChild(rct);
		  
		   attachChild(yes);
		   attachChild(no);
		   registerTouchArea(yes);
		   registerTouchArea(no);
		  }
	
	  private void removeSurveyAdvice() {
		  detachChild(rct);

		  // yes is moved to 10,636 and faded to 0.6 alpha before it is detached and unregistered.
		  yes.setPosition(10, 636);
		  yes.setAlpha(0.6f);
		  detachChild(yes);
		  unregisterTouchArea(yes);
		  
		  detachChild(no);
		  unregisterTouchArea(no);

		  // All three buttons are registered here because showSurveyAdvice always attaches
		  // sRemoveAds before this overlay can close.
		  registerTouchArea(sMediumPlay);
		  registerTouchArea(sMoreGames);
		  registerTouchArea(sRemoveAds);
		  
	  }
	  private void registerTouchAreas() 
	  {
		  // Registers only play and more-games, the two buttons that defineButtons attaches.
		  registerTouchArea(sMediumPlay);
		  registerTouchArea(sMoreGames);
	  }
}
