/*
 * Runs the editing screen of an AndEngine app: the user places a photo, lays stickers and colored
 * text over it, drags, pinches, scales and rotates the selected item, then captures the
 * composition to a PNG and opens a share chooser. updatePicture, updateImage and updateText append
 * each placed photo, sticker and text to the entities array. hideEntities, showEntities,
 * doEntitiesForPhoto and deleteEntity walk that array to hide, restore, restack or drop items.
 * Touches reach onSceneTouchEvent, which moves or scales whatever currentSpriteIndex or
 * currentText points at, depending on isTextSelected. Several buttons branch on the activity's
 * survey flags, and every change to the banner views and the text field is posted with
 * runOnUiThread.
 */
package com.mx.ralrotix.thuglife.scenes;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.appnext.appnextinterstitial.InterstitialManager;
import com.mx.ralrotix.thuglife.BaseScene;
import com.mx.ralrotix.thuglife.R;
import com.mx.ralrotix.thuglife.gameConstants;
import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.manager.sceneManager;
import com.mx.ralrotix.thuglife.sprites.imagePuzzle;
import com.mx.ralrotix.thuglife.sprites.textMaker;
import com.pollfish.main.PollFish;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class gameScene extends BaseScene implements IOnSceneTouchListener{
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

	//Resource manager
	resourceManager res = resourceManager.getInstance();
	/**
	 * Index into currentSprite of the sticker that drags and the + and - buttons act on while
	 * isTextSelected is false; sticker taps set it to their sImages slot.
	 */
	private int currentSpriteIndex =0;
	//Scene
	public ScreenGrabber screenCapture;
	/**
	 * Camera size cached for layout; most positions below are computed from w and h.
	 */
	private float w =gameConstants.cameraWidth;
	private float h=gameConstants.cameraHeight;

	private int currentImage = 0;
	/**
	 * Set by updatePicture; generateBitmap branches on it when choosing the capture area.
	 */
	private boolean landscape = false;
	/**
	 * Guards showSurveyAdvice so repeated taps do not stack a second overlay; the yes and no
	 * handlers reset it.
	 */
	private Boolean surveyAdviceShown = false;

	//for zoom
	private float pointer0LastX = 0;
	/**
	 * Last reported coordinates of pointers 0 and 1, updated on every scene touch event; the
	 * horizontal gap between them drives pinch scaling.
	 */
	private float pointer0LastY = 0;
	private float pointer1LastX = 0;
	private float pointer1LastY = 0;
	/**
	 * Horizontal pointer gap captured when the second pointer goes down; only lastScale divides by
	 * it.
	 */
	private float initialDistanceBetweenPointers = 0;
	private float lastScale = 1.0f;
	/**
	 * Offset from the touch point to the dragged item's center, taken on action down so the item
	 * keeps its grip point instead of snapping its center under the finger.
	 */
	private float lastX = 0;
	private float lastY = 0;
	/**
	 * True from the second pointer's down until both pointers have lifted, and while set a move
	 * scales instead of drags; multiTouchA and multiTouchB track whether pointer 0 and pointer 1
	 * are still down.
	 */
	private boolean multiTouch;
	private boolean multiTouchA = false;
	private boolean multiTouchB = false;

	private Sprite sBlackText;
	private Sprite sWhiteText;

	private Sprite sMeme;
	private Sprite sGallery;
	private Sprite sPhoto;
	private Sprite sShare;
	private Sprite sSave;

	private Sprite sPlus;
	private Sprite sPlusA;
	private Sprite sMinus;
	private Sprite sMinusA;
	private Sprite sDelete;

	private Sprite s1;
	private Sprite s2;

	//Sprites that move out-in
	private Sprite sMore;
	/**
	 * Slots 0 and 1 are the black and white text buttons, 2 to 4 the sticker buttons in the right
	 * column, and 5 to 29 the 5 by 5 sticker grid of the sliding panel; slots 30 to 39 stay null.
	 */
	private imagePuzzle[] sImages;
	private textMaker currentText;
	/**
	 * Pool of ten reusable text items; new texts cycle through it by indexOfText.
	 */
	private textMaker[] TextToShow;

	private Rectangle rct;
	private Text yesTxt;
	private Text noTxt;

	public imagePuzzle currentImagePuzzle;
	private Sprite currentPicture;
	/**
	 * Drag and scale targets indexed like sImages; filled with placeholders at start, and
	 * updateImage replaces a slot with the real sticker.
	 */
	private Sprite[] currentSprite;
	private boolean moreIsExpanded = false;
	private  boolean isTextSelected= false;
	private IEntity currentEntity;

	private Rectangle yes;
	private Rectangle no;


	/**
	 * Last sticker slot passed to updateImage; enableTimerHandler checks this slot when the panel
	 * opens.
	 */
	private int index = 0;

	/**
	 * One-shot handler that reveals the sticker grid after the panel slides in; hideAllImages
	 * unregisters it so a pending reveal is cancelled.
	 */
	private TimerHandler timer;

	/**
	 * numberOfText counts text button taps and indexOfText is that count modulo TextToShow.length,
	 * e.g. the tenth tap gives 10 % 10 = 0 and reuses the first text item.
	 */
	private int numberOfText = 0;
	private int indexOfText = 0;

	/**
	 * Last photo or sticker texture shown; share does nothing while it is still null.
	 */
	private ITextureRegion currentTexture;
	/**
	 * Color applied to text in updateText; the text buttons set all three to 0 for black or 1 for
	 * white.
	 */
	private int r = 0;
	private int g = 0;
	private int b = 0;

	//screencapture
	IEntity[] entities ;
	/**
	 * Together with entities this holds every placed item in order, indexEntities being the count;
	 * the array starts at 20 slots, doubles when full, and deleted items leave null holes that
	 * every loop skips.
	 */
	private int indexEntities = 0;
	private String realPath;
	/**
	 * rctPhoto is the black backdrop used during capture; rctMore is the sliding panel behind the
	 * sticker grid.
	 */
	private Rectangle rctPhoto;
	private Rectangle rctMore;
	String mCurrentPhotoPath ;

	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	public gameScene(int level){

		// The scene itself receives touches that land on no registered area, and that is where
		// dragging and pinching happen.
		setOnSceneTouchListener(this);

		res.setGameScene(this);
		// Children attached later draw on top, so the right-column buttons from defineImages
		// appear above the panel created in defineButtons.
		defineBackground();
        defineButtons();
        defineImages();


	}

	private void defineBackground(){
		setBackground(new SpriteBackground(new Sprite(400,240,res.background2Txte,res.vbo)));
	}

	private void defineButtons(){

		//Imagenes sobrepuestas

		currentText = new textMaker(w/2,h/2,this,20);
        TextToShow = new textMaker[10];
		entities = new  IEntity[20];
		// createText needs TextToShow allocated just above; it fills all ten slots, so updateText
		// never meets a null.
		createText();

			//sMeme image selector
			sMeme = new Sprite(40,h-70,res.galleryTxte,res.vbo){

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
											 float pX, float pY) {

					if(pTouchEvent.isActionDown()){
						this.setScale(1.5f);
					}else if(pTouchEvent.isActionUp()){
						this.setScale(1f);
						Intent intent = new Intent();
						intent.setType("image/*");
						intent.setAction(Intent.ACTION_GET_CONTENT);
						res.activity.setResult(res.activity.RESULT_OK, intent);
						res.activity.startActivityForResult(intent, 100);
						}
					return true;
				}
			};

			//sGallery image selector
			sGallery = new Sprite(40,h-140,res.galleryTxte,res.vbo){

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
											 float pX, float pY) {

					if(pTouchEvent.isActionDown()){
						this.setScale(1.5f);
					}else if(pTouchEvent.isActionUp()){
						this.setScale(1f);

						// Three-way survey gate used by several buttons: a completed survey acts
						// directly, a received but unfinished survey shows the advice overlay
						// instead, and otherwise the action runs, here after an interstitial ad.
						if(res.activity.surveyCompleted){
							Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                            res.activity.setResult(res.activity.RESULT_OK, intent);
                    res.activity.startActivityForResult(intent, 100);

						}else if(res.activity.surveyReceived){
							showSurveyAdvice();

						}else{
							final int flag = 0;
							InterstitialManager.showInterstitial(res.activity, "YOUR_APPNEXT_PLACEMENT_ID", flag);
							Intent intent = new Intent();
							intent.setType("image/*");
							intent.setAction(Intent.ACTION_GET_CONTENT);
							res.activity.setResult(res.activity.RESULT_OK, intent);
							res.activity.startActivityForResult(intent, 100);
						}
					}
					return true;
				}
			};


		attachChild(sGallery);
		registerTouchArea(sGallery);

				//sPhoto
		sPhoto = new Sprite(40,h-220,res.photoTxte,res.vbo){

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				if(pTouchEvent.isActionDown()){
					this.setScale(1.5f);
				}else if(pTouchEvent.isActionUp()){

					// Camera capture writes its output to a file made by createImageFile; the
					// file's Uri is kept in res.uriPicture, and request code 101 tells this apart
					// from the gallery's 100.
					Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// Ensure that there's a camera activity to handle the intent
					if (takePictureIntent.resolveActivity(res.activity.getPackageManager()) != null) {
					    // Create the File where the photo should go
					    File photoFile = null;
					    try {
					        photoFile = createImageFile();
					    } catch (IOException ex) {
					        // Error occurred while creating the File
					    }
						// Continue only if the File was successfully created
					    if (photoFile != null) {
					    	res.uriPicture= Uri.fromFile(photoFile);
					        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					                res.uriPicture);
							res.activity.startActivityForResult(takePictureIntent,101);
					    }
					}


					this.setScale(1f);


				}

				return true;
			}

		};
		attachChild(sPhoto);
		registerTouchArea(sPhoto);





				//sShare
			sShare = new Sprite(30,150,res.shareTxte,res.vbo){

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
											 float pX, float pY) {



					if(pTouchEvent.isActionDown()){
						this.setScale(1.5f);
					}else if(pTouchEvent.isActionUp()){
						// Both the completed and the default branch share; only a received but
						// unfinished survey diverts to the overlay.
						if(res.activity.surveyCompleted){

							share();
						}else if(res.activity.surveyReceived){
							showSurveyAdvice();
						}else{
							share();
						}

						this.setScale(1f);
					}

					return true;
				}
			};
		sShare.setScale(0.7f);
		attachChild(sShare);
		registerTouchArea(sShare);


		//sSave
		sSave = new Sprite(30,50,res.saveTxte,res.vbo){

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {



				if(pTouchEvent.isActionDown()){
					this.setScale(1.5f);
				}else if(pTouchEvent.isActionUp()){
					if(res.activity.surveyCompleted){
						share();
					}else if(res.activity.surveyReceived){
						showSurveyAdvice();
					}else{
						share();
					}

					this.setScale(1f);
				}

				return true;
			}
		};
		sSave.setScale(0.6f);
		attachChild(sSave);
		registerTouchArea(sSave);


			//left buttons

			sPlus = new Sprite(150,40,res.plusTxte,res.vbo){

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
											 float pX, float pY) {

					if(pTouchEvent.isActionDown()){
						this.setScale(0.8f);
					}else if(pTouchEvent.isActionUp()){
						// Each release grows the selected item by 0.05 per axis, e.g. scale 1.0
						// becomes 1.05; the button itself rests at 0.5 and shows 0.8 while
						// pressed.
						if(!isTextSelected){
							currentSprite[currentSpriteIndex].setScale(currentSprite[currentSpriteIndex].getScaleX()+0.05f, currentSprite[currentSpriteIndex].getScaleY()+0.05f);
						}else{
							currentText.setScale(currentText.getScaleX()+0.05f,currentText.getScaleY()+0.05f);
						}

						this.setScale(0.5f);
					}

					return true;
				}

			};
		sPlus.setScale(0.5f);

			sMinus = new Sprite(250,40,res.minusTxte,res.vbo){

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				if(pTouchEvent.isActionDown()){
					this.setScale(0.8f);
				}else if(pTouchEvent.isActionUp()){
					if(!isTextSelected){
						// Mirror of the + button: subtracts 0.05 per axis from the selected item.
						currentSprite[currentSpriteIndex].setScale(currentSprite[currentSpriteIndex].getScaleX()-0.05f,currentSprite[currentSpriteIndex].getScaleY()-0.05f);
					}else{
						currentText.setScale(currentText.getScaleX()-0.05f,currentText.getScaleY()-0.05f);
					}


					this.setScale(0.5f);
				}

				return true;
				}
			};
		sMinus.setScale(0.5f);
			sDelete = new Sprite(w/2,30,res.deleteTxte,res.vbo){

				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
											 float pX, float pY) {

					if(pTouchEvent.isActionDown()){
						this.setScale(0.8f);
					}else if(pTouchEvent.isActionUp()){

						// Acts only once a sticker or text button has been chosen; the item is
						// dropped from entities first so later hide, show and capture loops skip
						// it, then it is reset and detached.
						if(currentImagePuzzle!=null){
							deleteEntity();
							currentImagePuzzle.resetCoordenates();
							if(currentImagePuzzle.hasParent()){
								currentImagePuzzle.detachSelf();
							}
						}


						this.setScale(0.5f);
					}

					return true;
				}
			};
		sDelete.setScale(0.5f);

		sPlusA = new Sprite(550,40,res.plusTxte,res.vbo){

			@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				if(pTouchEvent.isActionDown()){
					this.setScale(0.8f);
				}else if(pTouchEvent.isActionUp()){
					if(!isTextSelected){
						// Rotates the selected item by 2 degrees per release; the - variant turns
						// it back by the same step.
						currentSprite[currentSpriteIndex].setRotation(currentSprite[currentSpriteIndex].getRotation()+2f);
					}else{
						currentText.setRotation(currentText.getRotation()+2f);
					}


					this.setScale(0.5f);
				}

				return true;
			}
		};
		sPlusA.setScale(0.5f);

		sMinusA = new Sprite(650,40,res.minusTxte,res.vbo){

			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				if(pTouchEvent.isActionDown()){
					this.setScale(0.8f);
				}else if(pTouchEvent.isActionUp()){
					if(!isTextSelected){
						currentSprite[currentSpriteIndex].setRotation(currentSprite[currentSpriteIndex].getRotation()-2f);
					}else{
						currentText.setRotation(currentText.getRotation()-2f);
					}


					this.setScale(0.5f);
				}

				return true;
			}
		};
		sMinusA.setScale(0.5f);
		//right button mas

			sMore = new Sprite(w-100,h/2,res.moreTxte,res.vbo){


				@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
											 float pX, float pY) {
					// Runs on every event on this button, not only on release: if the photo is on
					// screen, all placed items are detached so the panel is unobstructed, and
					// hideAllImages later brings them back through showEntities.
					if(currentPicture!=null){
						if(currentPicture.hasParent()){
							hideEntities();
						}

					}

					if(pTouchEvent.isActionDown()){
						this.setScale(0.8f);
					}else if(pTouchEvent.isActionUp()){

						if(res.activity.surveyCompleted){
							// Opening starts the delayed grid reveal, hides the banner, and over
							// 0.8 s slides the button from w to w-670 and the panel to x 550; for
							// example, with w of 800 the button ends at 130.
							if(!moreIsExpanded){
								enableTimerHandler();
								moreIsExpanded = true;

								setAdInvisible();

								final MoveXModifier xMovMore = new MoveXModifier(0.80f,w,w-670);
								this.registerEntityModifier(xMovMore);
								final MoveXModifier xMov= new MoveXModifier(0.80f,rctMore.getX(),400+150);
								rctMore.registerEntityModifier(xMov);
							}
							else{
								// Closing hides the grid and slides the button back to w-100 and
								// the panel back to w+w/2.
								setAdVisible();
								hideAllImages();
								final MoveXModifier xMovMore = new MoveXModifier(0.70f,this.getX(),w-100);
								this.registerEntityModifier(xMovMore);
								moreIsExpanded = false;
								final MoveXModifier xMov= new MoveXModifier(0.80f,rctMore.getX(),w+w/2);
								rctMore.registerEntityModifier(xMov);
							}

						}else if(res.activity.surveyReceived){
							showSurveyAdvice();
						}
						else{

							// Same open and close as above, without the banner visibility calls.
							if(!moreIsExpanded){

									enableTimerHandler();
									moreIsExpanded = true;
									final MoveXModifier xMovMore = new MoveXModifier(0.80f,w,w-670);
									this.registerEntityModifier(xMovMore);
									final MoveXModifier xMov= new MoveXModifier(0.80f,rctMore.getX(),400+150);
									rctMore.registerEntityModifier(xMov);

							}else{
								hideAllImages();

								final MoveXModifier xMovMore = new MoveXModifier(0.70f,this.getX(),w-100);
								this.registerEntityModifier(xMovMore);
								moreIsExpanded = false;
								final MoveXModifier xMov= new MoveXModifier(0.80f,rctMore.getX(),w+w/2);
								rctMore.registerEntityModifier(xMov);
							}
						}
						this.setScale(0.5f);
					}

					return true;
				}
			};
			sMore.setScale(0.5f);
			attachChild(sMore);
			registerTouchArea(sMore);
			 // The panel starts centered at w+w/2, to the right of the screen; of the two setColor
			 // calls below only the second takes effect, because it overwrites the first.
			 rctMore = new Rectangle(w+w/2,240,800,h-10,res.vbo);



				rctMore.setColor(0.49f, 0.55f,0.67f);
				rctMore.setColor(0.15f, 0.15f, 0.15f);

				attachChild(rctMore);



	}
	private void defineImages() {
		// With binding on action down, moves and ups go to the area that received the down even
		// after the finger leaves it; the sticker buttons below forward those events to
		// onSceneTouchEvent so dragging still works.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		sImages = new imagePuzzle[40];
        currentSprite = new Sprite[30];
        // Grid stickers 5 to 29 sit in five rows at y 410, 320, 225, 140 and 60, with x from 200
        // to 680 in steps of 120; they are created here but attached only by showAllImages.
        sImages[5] = new imagePuzzle(200,410,res.p6Txte,5,this);
        sImages[6] = new imagePuzzle(320,410,res.p7Txte,6,this);
        sImages[7] = new imagePuzzle(440,410,res.p8Txte,7,this);
        sImages[8] = new imagePuzzle(560,410,res.p9Txte,8,this);
        sImages[9] = new imagePuzzle(680,410,res.p10Txte,9,this);
        sImages[10] = new imagePuzzle(200,320,res.p11Txte,10,this);
        sImages[11] = new imagePuzzle(320,320,res.p12Txte,11,this);
        sImages[12] = new imagePuzzle(440,320,res.p13Txte,12,this);
        sImages[13] = new imagePuzzle(560,320,res.p14Txte,13,this);
        sImages[14] = new imagePuzzle(680,320,res.p15Txte,14,this);
        sImages[15] = new imagePuzzle(200,225,res.p16Txte,15,this);
        sImages[16] = new imagePuzzle(320,225,res.p17Txte,16,this);
        sImages[17] = new imagePuzzle(440,225,res.p18Txte,17,this);
        sImages[18] = new imagePuzzle(560,225,res.p19Txte,18,this);
        sImages[19] = new imagePuzzle(680,225,res.p20Txte,19,this);
        sImages[20] = new imagePuzzle(200,140,res.p21Txte,20,this);
        sImages[21] = new imagePuzzle(320,140,res.p22Txte,21,this);
        sImages[22] = new imagePuzzle(440,140,res.p23Txte,22,this);
        sImages[23] = new imagePuzzle(560,140,res.p24Txte,23,this);
        sImages[24] = new imagePuzzle(680,140,res.p25Txte,24,this);
        sImages[25] = new imagePuzzle(200,60,res.p26Txte,25,this);
        sImages[26] = new imagePuzzle(320,60,res.p27Txte,26,this);
        sImages[27] = new imagePuzzle(440,60,res.p28Txte,27,this);
        sImages[28] = new imagePuzzle(560,60,res.p29Txte,28,this);
        sImages[29] = new imagePuzzle(680,60,res.p30Txte,29,this);
        // Placeholders at the center, so currentSprite[currentSpriteIndex] is never null before a
        // sticker is chosen; they are never attached, so dragging them has no visible effect.
        currentSprite[0] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[1] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[2] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[3] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[4] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[5] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[6] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[7] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[8] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[9] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[10] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[11] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[12] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[13] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[14] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[15] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[16] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[17] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[18] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[19] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[20] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[21] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[22] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[23] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[24] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[25] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[26] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[27] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[28] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);
        currentSprite[29] = new Sprite(w/2,h/2,res.p3Txte,res.vbo);

                // Black text button: on release it advances numberOfText to pick the next pool
                // slot, sets the color to black and switches dragging and + and - to text. It also
                // shows the Android text field cleared, posted to the UI thread because that view
                // belongs to it.
                sImages[0] = new imagePuzzle(w-40,350,res.blackTxte,0,this){
                    @Override
                    public boolean onAreaTouched(TouchEvent pTouchEvent,
                                                 float pX, float pY) {



                        if(pTouchEvent.isActionDown()){
                            this.setScale(0.6f);
                        }else if(pTouchEvent.isActionUp()){

                            setCurrentImagePuzzle(sImages[0]);
                            numberOfText++;
                            r=0;
                            g=0;
                            b=0;
                            indexOfText =numberOfText % TextToShow.length;
                            isTextSelected = true;



                            this.setScale(0.4f);

                            resourceManager.getInstance().activity.runOnUiThread(new Runnable(){
                                @Override
                                public void run() {

                                    resourceManager.getInstance().edText.setVisibility(resourceManager.getInstance().edText.VISIBLE);

                                    resourceManager.getInstance().edText.setText("");
                                }
                            });

                        }

                        return true;
                    }



		};
		// Same as the black button, but with color 1,1,1 for white.
		sImages[1] = new imagePuzzle(w-40,270,res.whiteTxte,1,this){
			@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				if(pTouchEvent.isActionDown()){
					this.setScale(0.6f);
				}else if(pTouchEvent.isActionUp()){

					setCurrentImagePuzzle(sImages[1]);
					numberOfText++;
					r=1;
					g=1;
					b=1;
					indexOfText =numberOfText % TextToShow.length;
					isTextSelected = true;



					this.setScale(0.4f);

					resourceManager.getInstance().activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {

							resourceManager.getInstance().edText.setVisibility(resourceManager.getInstance().edText.VISIBLE);

							resourceManager.getInstance().edText.setText("");
						}
					});

				}

				return true;
			}
		};
		// Forwards every event to onSceneTouchEvent, so a drag that starts on this button moves
		// the current item. On release it selects sticker 2 and places it through updateImage only
		// the first time, getSelected preventing a second copy.
		sImages[2] = new imagePuzzle(w-40,185,res.p3Txte,2,this){
			@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				onSceneTouchEvent(gameScene.this,pTouchEvent);
				isTextSelected = false;
				if(pTouchEvent.isActionUp()){


							currentSpriteIndex=2;
							setCurrentImagePuzzle(sImages[2]);

							if(!sImages[currentSpriteIndex].getSelected()){
								updateImage(2);
								sImages[currentSpriteIndex].setSelected();
							}

						}
					currentSpriteIndex=2;
					return true;
				}


		};
		// Same as sticker 2 but behind the survey gate; currentSpriteIndex is set even when the
		// overlay is shown instead.
		sImages[3] = new imagePuzzle(w-40,110,res.p4Txte,3,this){
			@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				onSceneTouchEvent(gameScene.this,pTouchEvent);
				isTextSelected = false;
				if(pTouchEvent.isActionUp()){
					currentSpriteIndex=3;
					if(res.activity.surveyCompleted){
						setCurrentImagePuzzle(sImages[3]);

							if(!sImages[currentSpriteIndex].getSelected()){
								updateImage(3);
								sImages[currentSpriteIndex].setSelected();
							}
					}else if(res.activity.surveyReceived){
						showSurveyAdvice();
					}else{

						setCurrentImagePuzzle(sImages[3]);

							if(!sImages[currentSpriteIndex].getSelected()){
								updateImage(3);
								sImages[currentSpriteIndex].setSelected();
							}

					}

					}
					currentSpriteIndex=3;
					return true;
				}


		};
		// Same gated pattern for sticker 4.
		sImages[4] = new imagePuzzle(w-40,40,res.p5Txte,4,this){
			@Override
				public boolean onAreaTouched(TouchEvent pTouchEvent,
										 float pX, float pY) {

				onSceneTouchEvent(gameScene.this,pTouchEvent);
				isTextSelected = false;
				if(pTouchEvent.isActionUp()){
					currentSpriteIndex=4;
					if(res.activity.surveyCompleted){
						setCurrentImagePuzzle(sImages[4]);

							if(!sImages[currentSpriteIndex].getSelected()){
								updateImage(4);
								sImages[currentSpriteIndex].setSelected();
							}

					}else if(res.activity.surveyReceived){
						showSurveyAdvice();
					}
					else{

						setCurrentImagePuzzle(sImages[4]);

							if(!sImages[currentSpriteIndex].getSelected()){
								updateImage(4);
								sImages[currentSpriteIndex].setSelected();
							}

					}

					}
					currentSpriteIndex=4;
					return true;
				}


		};


		// Only the right-column buttons 0 to 4 are attached now; 0 and 1 then get a larger scale
		// than the sticker buttons.
		for(int i =0; i<=4;i++){
			attachChild(sImages[i]);
			registerTouchArea(sImages[i]);
			sImages[i].setScale(0.18f);
		}
		sImages[0].setScale(0.30f);
		sImages[1].setScale(0.30f);

	}
	
   /**
    * Makes sticker slot index the target of drags and of the + and - buttons, and leaves text
    * mode.
    */
   public void updateCurrentSpriteIndex(int index){
	   
	   isTextSelected = false;
	   currentSpriteIndex=index;

    	
    }

	/**
	 * Places sticker value on the canvas: it hides the grid, records the sticker in entities,
	 * shows the edit buttons, centers it at scale 1, makes it the current target, and collapses
	 * the panel with the same slides sMore uses.
	 */
	public void updateImage(int value){
		hideAllImages();
		// Detaching and re-attaching moves an already attached sticker to the end of the child
		// list, which draws it above everything else.
		if(!sImages[value].hasParent()){
			attachChild(sImages[value]);
		}else{
			detachChild(sImages[value]);
			attachChild(sImages[value]);
		}
        // Doubling growth, e.g. 20 full slots become a 40-slot copy; indexEntities is always the
        // next free slot.
        if(indexEntities==entities.length) entities = Arrays.copyOf(entities, indexEntities*2);
        entities[indexEntities] =sImages[value];
        indexEntities++;
        showButtons();
        registerTouchArea(sImages[value]);
       currentTexture = sImages[value].getTextureRegion();
        sImages[value].setScale(1);
		sImages[value].setPosition(w/2, h/2);
		currentSprite[value]  = sImages[value];
		currentSpriteIndex= value;
		index = value;
		final MoveXModifier xMovMore = new MoveXModifier(0.70f,sMore.getX(),w-100);
		sMore.registerEntityModifier(xMovMore);
		moreIsExpanded = false;
		final MoveXModifier xMov= new MoveXModifier(0.80f,rctMore.getX(),w+w/2);
		rctMore.registerEntityModifier(xMov);

	}

	/**
	 * Prepares the panel: removes the last placed sticker if it is attached but was never marked
	 * selected, makes sure the black text button is attached, hides the edit buttons, and
	 * schedules the grid reveal.
	 */
	private void enableTimerHandler(){
		if(sImages[index]!=null){
			if(sImages[index].hasParent()){

				if(sImages[index].getSelected()==false){
					detachChild(sImages[index]);
					unregisterTouchArea(sImages[index]);
				}


			}
			if(!sImages[0].hasParent()){


				attachChild(sImages[0]);
				registerTouchArea(sImages[0]);


				}
		}
		hideButtons();
		// One second lets the 0.8 second slide finish before the grid appears; the callback
		// unregisters its own handler, so it fires once.
		timer = new TimerHandler (1f,new ITimerCallback(){

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				showAllImages();

				unregisterUpdateHandler(timer);
			}

		});


		registerUpdateHandler(timer);
	}

	/**
	 * Attaches and registers each grid sticker not yet placed, at thumbnail scale 0.2; placed ones
	 * stay where the user left them.
	 */
	private void showAllImages(){
		for(int i=5;i<=29;i++){

			if(sImages[i].getSelected()==false){
				attachChild(sImages[i]);
				registerTouchArea(sImages[i]);
				sImages[i].setScale(0.2f);
			}
		}

	}
	/**
	 * Cancels a pending reveal, restores the placed items if sMore had hidden them, and removes
	 * the unplaced grid stickers.
	 */
	private void hideAllImages(){
		unregisterUpdateHandler(timer);
		if(currentPicture!=null){
			if(!currentPicture.hasParent()){
				showEntities();
			}
		}

		for(int i=5;i<=29;i++){

			if(sImages[i].getSelected()==false){
				detachChild(sImages[i]);
				unregisterTouchArea(sImages[i]);
			}

		}

	}

	

	/**
	 * Checks only sPlus because the five edit buttons are always attached and removed together;
	 * the check keeps them from being attached twice.
	 */
	private void showButtons(){
		if(!sPlus.hasParent()){
			attachChild(sPlus);
			registerTouchArea(sPlus);
			attachChild(sPlusA);
			registerTouchArea(sPlusA);
			attachChild(sMinus);
			registerTouchArea(sMinus);
			attachChild(sMinusA);
			registerTouchArea(sMinusA);
			attachChild(sDelete);
			registerTouchArea(sDelete);
			setAdVisible();

		}

	}

	private void hideButtons(){
		detachChild(sPlus);
		unregisterTouchArea(sPlus);
		detachChild(sPlusA);
		unregisterTouchArea(sPlusA);
		detachChild(sMinus);
		unregisterTouchArea(sMinus);
		detachChild(sMinusA);
		unregisterTouchArea(sMinusA);
		detachChild(sDelete);
		unregisterTouchArea(sDelete);
		setAdInvisible();

	}
	/**
	 * Adds a photo centered at x w-(width/2+150) and y h-(height/2+50) in landscape, or at x w/2
	 * and y h-(height/2+10) in portrait; e.g. a 400 by 300 texture in landscape lands at w-350,
	 * h-200.
	 */
	public void updatePicture(ITextureRegion txte, boolean landscape){
		this.currentTexture = txte;
		this.landscape = landscape;
		Sprite pic ;
        if(landscape){
            pic = new Sprite(w-(txte.getWidth()/2+150),h-(txte.getHeight()/2+50),txte,res.vbo);

            attachChild(pic);
        }else{
            pic = new Sprite(w/2,h-(txte.getHeight()/2+10),txte,res.vbo);

            attachChild(pic);
        }
		
			// Re-attaching sMore keeps the panel button above the new photo.
			sMore.detachSelf();
			attachChild(sMore);
		

		// The entity loops skip touch registration for currentPicture, so the photo never becomes
		// a touch area.
		currentPicture = pic;
        if(indexEntities==entities.length) entities = Arrays.copyOf(entities, indexEntities*2);
        entities[indexEntities] = pic;
        indexEntities++;
        showButtons();
	}

    /**
     * Builds all ten pooled text items up front at the center, passing each its slot number.
     */
    private void createText(){

        for(int i =0;i<TextToShow.length;i++){

                TextToShow[i] =new textMaker(w/2,h/2,this,i);

        }

    }
	
	/**
	 * Writes s into the current pool slot and makes it currentText; the first time a slot is used,
	 * it is appended to entities, attached and made touchable. The stored text is then uppercased
	 * and colored with r, g and b.
	 */
	public void updateText(String s){
	
		TextToShow[indexOfText].setText(s);
		currentText = TextToShow[indexOfText];

		// An attached slot is already in entities, so only unattached ones are added; after ten
		// texts a reused slot has its text overwritten in place.
		if(TextToShow[indexOfText].hasParent()){

		}else{
            if(indexEntities==entities.length) entities = Arrays.copyOf(entities, indexEntities*2);
            entities[indexEntities] = TextToShow[indexOfText];
            indexEntities++;
            attachChild(TextToShow[indexOfText]);
            registerTouchArea(TextToShow[indexOfText]);

		}


        s = s.toUpperCase();
		TextToShow[indexOfText].setText(s);
		TextToShow[indexOfText].setColor(r,g,b);

	}
	
	/**
	 * Switches the target to pool slot index and copies that item's text into the edit field, so
	 * typing continues on it.
	 */
	public void setTextSelected(boolean selected,int index){
		currentText = TextToShow[index];
		this.isTextSelected = selected;
		indexOfText = index;
		resourceManager.getInstance().activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {

				resourceManager.getInstance().edText.setText(TextToShow[indexOfText].getText());
			}
		});
	}
    
    /**
     * Creates a uniquely named JPEG in the public Pictures directory; createTempFile inserts a
     * random part between the timestamped prefix and the .jpg suffix, and if it throws, sPhoto
     * does not start the camera.
     */
    private File createImageFile() throws IOException {
	    // Create an image file name
	    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    String imageFileName = "JPEG_" + timeStamp + "_";
	    File storageDir = Environment.getExternalStoragePublicDirectory(
	            Environment.DIRECTORY_PICTURES);
	    File image = File.createTempFile(
	        imageFileName,  /* prefix */
	        ".jpg",         /* suffix */
	        storageDir      /* directory */
	    );

	    // Save a file: path for use with ACTION_VIEW intents
	    mCurrentPhotoPath = "file:" + image.getAbsolutePath();
	    return image;
	}


	/**
	 * Shows the banner, hides the text field and returns to the menu scene.
	 */
	@Override
	public void onBackKeyPressed() {
		setAdVisible();
		resourceManager.getInstance().activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {

				resourceManager.getInstance().edText.setVisibility(resourceManager.getInstance().edText.INVISIBLE);

			}
		});
		sceneManager.getSceneInstance().loadMenuScene();

	}
	
	 /**
	  * Requires that a photo or sticker has been shown; it hides the edit buttons, stacks the
	  * placed items on a black backdrop, then grabs the screen, and the grab callback removes the
	  * backdrop.
	  */
	 private void share(){
			if(currentTexture==null) return;
			hideButtons();

			doEntitiesForPhoto();
		
			generateBitmap();



}


	
	/**
	 * Detaches every placed item but unregisters only non-photo entries, matching showEntities;
	 * sMore is re-attached so it stays on top.
	 */
	private void hideEntities() {

		for (int i = 0; i < indexEntities; i++) {

			if (entities[i] != null) {
					detachChild(entities[i]);

				if (entities[i] != currentPicture) {
					unregisterTouchArea(entities[i]);
				}
			}
		}
		sMore.detachSelf();
		attachChild(sMore);
	}
	
	/**
	 * Re-attaches each placed item in entities order, detaching it first from any parent so it is
	 * never attached twice; the order in entities becomes the drawing order.
	 */
	private void showEntities() {


		for (int i = 0; i < indexEntities; i++) {
			if (entities[i] != null) {
				if (entities[i].hasParent()) {
					entities[i].detachSelf();
				}

				attachChild(entities[i]);
				if (entities[i] != currentPicture) {
					registerTouchArea(entities[i]);
				}

			}
		}
		sMore.detachSelf();
		attachChild(sMore);
	}
	


	
	/**
	 * The full-screen black rectangle is attached after everything else and covers the buttons and
	 * panel; re-attaching each placed item puts it above the rectangle, so the capture shows only
	 * the composition.
	 */
	private void doEntitiesForPhoto(){
		rctPhoto = new Rectangle(400,240,w,h,res.vbo);
	    rctPhoto.setColor(0,0,0);
		attachChild(rctPhoto);

			for (int i = 0; i < indexEntities; i++) {
				if (entities[i] != null) {
					detachChild(entities[i]);

					attachChild(entities[i]);

				}
			}


	}
	
	/**
	 * Nulls every slot that holds currentImagePuzzle; indexEntities is not lowered, so the holes
	 * stay and the loops skip them.
	 */
	private void deleteEntity(){
		
		for(int i = 0; i<indexEntities; i++){
			if(entities[i]==currentImagePuzzle){
				entities[i]= null;
			}
		}
	}

	/**
	 * Reverses doEntitiesForPhoto and the grab; the edit buttons come back only if the panel is
	 * closed.
	 */
	private void undoEntitiesForPhoto(){
		
		detachChild(rctPhoto);
	
		detachChild(screenCapture);
		if(!moreIsExpanded) showButtons();

	}
	
	
	private void generateBitmap(){



		// A ScreenGrabber takes its picture when it is drawn, so it has to be attached to the
		// scene; the callback runs after the grab.
		screenCapture = new ScreenGrabber();

		attachChild(screenCapture);

		if(currentTexture!=null){
			int widthSrc;
			int widthDst;
			int heightSrc ;
			int heightDst ;

			// The area is centered, at most 1050 pixels wide and full height; e.g. a 1280-wide
			// surface gives x 640-526 = 114 and width 1050, while an 800-wide one gives max(0,
			// -126) = 0 and width 800.
			if(landscape){
				widthSrc = Math.max(0, (res.activity.surfaceView.getWidth())/2-526);
				widthDst = Math.min(1050, res.activity.surfaceView.getWidth());
				heightSrc = 0;
				heightDst = res.activity.surfaceView.getHeight();
			}else{
				widthSrc = Math.max(0, (res.activity.surfaceView.getWidth())/2-526);
				widthDst = Math.min(1050, res.activity.surfaceView.getWidth());
				heightSrc = 0;
				heightDst = res.activity.surfaceView.getHeight();
			}
			screenCapture.grab(widthSrc, heightSrc, widthDst ,heightDst ,new ScreenGrabber.IScreenGrabberCallback() {

				@Override
				public void onScreenGrabbed(Bitmap image) {
					// path is reassigned below, so the toast's Runnable cannot capture it; the
					// field realPath carries the folder name instead.
					String path= Environment.getExternalStorageDirectory().toString() + File.separator + "imagesToShare";

					realPath = path;

					res.activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							Toast.makeText(res.activity.getApplicationContext(), "Photo saved in: "+ realPath, Toast.LENGTH_LONG).show();
						}
					});
					OutputStream out = null;

					File file2 = new File(Environment.getExternalStorageDirectory() + File.separator + "imagesToShare");
					file2.mkdirs();
					// Fixed name, so each share overwrites the previous image.
					String filename = "test.png";
					File file = new File(path, filename);
					path=path+"/"+filename;

					// Mirroring X and then rotating 180 degrees nets a vertical flip, which turns
					// the grabbed pixel rows the right way up.
					Matrix m = new Matrix();
					m.preScale(-1, 1);            //X axis FLIP
					m.preRotate(-180);               //Y axis FLIP
					Bitmap bMapRotate = Bitmap.createBitmap(image, 0,0,image.getWidth(), image.getHeight(), m, true);

					try {
						out = new FileOutputStream(file);
						// PNG is lossless, so the quality value 90 is ignored.
						bMapRotate.compress(Bitmap.CompressFormat.PNG, 90, out);

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (out != null) {
								out.flush();
								out.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// Restores the scene before opening the chooser, which sends the saved file as
					// EXTRA_STREAM.
					undoEntitiesForPhoto();

					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

					emailIntent.setType("image/*");
					emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
					res.activity.startActivity(Intent.createChooser(emailIntent, "Share image using"));
					
				
				}

				@Override
				public void onScreenGrabFailed(Exception pException) {
					undoEntitiesForPhoto();
				}
			});
		}

		
	}
	/**
	 * Copies the asset gfx/game/<currentImage+1>.png, e.g. 1.png when currentImage is 0, into the
	 * imagesToShare folder, then opens a share chooser for it; only the file whose name matches is
	 * copied.
	 */
	private void copyAssets() {
		String path = "";
		String tmpFileName = "";
	    AssetManager assetManager = res.activity.getAssets();
	    String[] files = null;
	    
	    try {
	        files = assetManager.list("gfx/game");
	        
	    } catch (IOException e) {
	        Log.e("tag", "Failed to get asset file list.", e);
	    }
	    for(String filename : files) {
	        InputStream in = null;
	        OutputStream out = null;
	        tmpFileName =String.valueOf(currentImage+1)+".png";
	        if(filename.contentEquals(tmpFileName)){

	        try {
	          in = assetManager.open("gfx/game/" + filename);
	         path= Environment.getExternalStorageDirectory().toString() + File.separator + "imagesToShare";
	        
	           File file2 = new File(Environment.getExternalStorageDirectory() + File.separator + "imagesToShare");
	          file2.mkdirs();
	          File outFile = new File(path, filename);
	          out = new FileOutputStream(outFile);
	           copyFile(in, out);
	        
	           
	    } catch(IOException e) {
	            Log.e("tag", "Failed to copy asset file: " + filename, e);
	    }       
	        finally {
	            if (in != null) {
	                try {
	                    in.close();
	                } catch (IOException e) {
	                    // NOOP
	                }
	            }
	            if (out != null) {
	                try {
	                    out.close();
	                } catch (IOException e) {
	                    // NOOP
	                }
	            }
	        }  
	        }
	       
	    }
	  
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("image/*");
        emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(path+"/"+tmpFileName));
        res.activity.startActivity(Intent.createChooser(emailIntent, "Share image using"));
	}

	/**
	 * Streams in 1 KB chunks until read returns -1; neither stream is closed here, because the
	 * caller closes both.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException {
	  byte[] buffer = new byte[1024];
	  int read;
	  while((read = in.read(buffer)) != -1){
	    out.write(buffer, 0, read);
	  }
	}
	/**
	 * Shows whichever banner exists, preferring moPubView when it is non-null; runs on the UI
	 * thread because these are Android views.
	 */
	public void setAdVisible(){
		
		res.activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(resourceManager.getInstance().moPubView!=null){
					resourceManager.getInstance().moPubView.setVisibility(resourceManager.getInstance().moPubView.VISIBLE);
				}else{
					resourceManager.getInstance().fbBanner.setVisibility(resourceManager.getInstance().fbBanner.VISIBLE);
				}
			}
		});
		
	}
	/**
	 * Counterpart of setAdVisible, using the same choice between the two banner views.
	 */
	public void setAdInvisible(){
		
		res.activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if(resourceManager.getInstance().moPubView!=null){
					resourceManager.getInstance().moPubView.setVisibility(resourceManager.getInstance().moPubView.INVISIBLE);
				}else{
					resourceManager.getInstance().fbBanner.setVisibility(resourceManager.getInstance().fbBanner.INVISIBLE);
				}
			}
		});
		
	}
	
	@Override
	public void disposeScene() {

	}
	
	/**
	 * Dims the screen with an 80 percent opaque black layer that carries the survey text, adds a
	 * take-survey button at the bottom and a small X at the top right, and disables the main touch
	 * areas so only those two respond.
	 */
	public void showSurveyAdvice(){
		if(surveyAdviceShown==false){
			surveyAdviceShown = true;
		unRegisterTouchAreas();
		rct = new Rectangle(400,240,w,h,res.vbo);
		rct.setColor(0,0,0,0.8f);
		final Text info = new Text(w/2,h/2,res.menuFont,res.activity.getResources().getString(R.string.survey2),res.vbo);
		info.setScale(1.2f);
		rct.attachChild(info);
		
		yes = new Rectangle(w/2,50,250,100,res.vbo){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
				// Closes the overlay, then on the UI thread clears the guard and shows the survey.
				if(pSceneTouchEvent.isActionUp()){
					removeSurveyAdvice();
					res.activity.runOnUiThread(new Runnable(){
						@Override
						public void run() {
							surveyAdviceShown= false;

							PollFish.show();
						}
					});

					
				}
				return true;
			}
		};
		final Text yesTxt = new Text(yes.getWidth()/2,yes.getHeight()/2,res.menuFont,res.activity.getResources().getString(R.string.doSurvey),res.vbo);
		yes.attachChild(yesTxt);
		yes.setColor(1f,0.5f,0);
		
		 no = new Rectangle(w-50,rct.getHeight()-50,30,30,res.vbo){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
			
				if(pSceneTouchEvent.isActionUp()){
					surveyAdviceShown = false;
					removeSurveyAdvice();
					
				}
				return true;
			}
		};
		Text noTxt = new Text(no.getWidth()/2,no.getHeight()/2,res.menuFont,"X",res.vbo);
		no.attachChild(noTxt);
		no.setColor(1f,0.5f,0);
		
		attachChild(rct);
		attachChild(yes);
		attachChild(no);
		registerTouchArea(yes);
		registerTouchArea(no);
		
	}
	}
	
	/**
	 * Removes the overlay and re-registers the touch areas that unRegisterTouchAreas removed,
	 * including grid sticker 5.
	 */
	private void removeSurveyAdvice(){
		detachChild(rct);

		yes.setPosition(10,636);
		yes.setAlpha(0.6f);
		detachChild(yes);
		unregisterTouchArea(yes);
		detachChild(no);
		unregisterTouchArea(no);
		registerTouchArea(sGallery);
		registerTouchArea(sPhoto);
		registerTouchArea(sShare);
		
		registerTouchArea(sImages[0]);
		registerTouchArea(sImages[1]);
		registerTouchArea(sImages[2]);
		registerTouchArea(sImages[3]);
		registerTouchArea(sImages[4]);
		registerTouchArea(sImages[5]);
		
	}
	
	/**
	 * Disables the left buttons, the right-column buttons and sticker slot 5 while the overlay is
	 * up.
	 */
	private void unRegisterTouchAreas(){
		unregisterTouchArea(sGallery);
		unregisterTouchArea(sPhoto);
		unregisterTouchArea(sShare);
		unregisterTouchArea(sImages[0]);
		unregisterTouchArea(sImages[1]);
		unregisterTouchArea(sImages[2]);
		unregisterTouchArea(sImages[3]);
		unregisterTouchArea(sImages[4]);
		unregisterTouchArea(sImages[5]);
		
	}
	@Override
	public sceneManager.sceneType getSceneType() {
		return null;
	}

	/**
	 * Drag and pinch handler, also called by the sticker buttons. Action down records the offset
	 * to the target and, for pointer 1, starts a pinch; a move either drags by that offset or
	 * scales; an up clears that pointer's flag. Returning false leaves the event unconsumed.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pTouchEvent) {
		if(pTouchEvent.isActionDown()){
			
			if(isTextSelected==false){
				lastX= currentSprite[currentSpriteIndex].getX()- pTouchEvent.getX();
				lastY = currentSprite[currentSpriteIndex].getY()-pTouchEvent.getY();
			}else{
				lastX= currentText.getX()- pTouchEvent.getX();
				lastY = currentText.getY()- pTouchEvent.getY();
			}
			
				// Only the horizontal gap between the two pointers is measured.
				if(pTouchEvent.getPointerID()==1 && multiTouch==false){
					multiTouch = true;
					multiTouchA= true;
					multiTouchB = true;
					this.initialDistanceBetweenPointers=Math.abs(pointer0LastX- pointer1LastX);
					
				}
				
			
		}
		if(pTouchEvent.isActionMove()){
			
			if(multiTouch==false){
				if(isTextSelected==false){
					currentSprite[currentSpriteIndex].setPosition(pTouchEvent.getX()+lastX,pTouchEvent.getY()+lastY);
				}else{
					currentText.setPosition(pTouchEvent.getX()+lastX,pTouchEvent.getY()+lastY);
				}
				
			}
		}
		// Positions are recorded after the down and move handling above, so while that code runs
		// the fields still hold earlier events.
		if(pTouchEvent.getPointerID()==0){
			pointer0LastX = pTouchEvent.getX();
			pointer0LastY = pTouchEvent.getY();
			
		}
		if(pTouchEvent.getPointerID()==1){
			pointer1LastX = pTouchEvent.getX();
			pointer1LastY = pTouchEvent.getY();
			
		}
		// The pinch ends only after both pointers have lifted.
		if(pTouchEvent.isActionUp()){
			if(multiTouch){
				switch(pTouchEvent.getPointerID()){
				case 0:
					multiTouchA = false;
					break;
				case 1:
					multiTouchB = false;
					break;
				
				}
				
			}
			if( !multiTouchA && !multiTouchB){
				multiTouch = false;
			}
	

			lastScale =  Math.abs(pointer0LastX-pointer1LastX)/initialDistanceBetweenPointers;
			
		}
		if(pTouchEvent.isActionMove()){
			if(multiTouch){
				if(isTextSelected==false){
					// Scale is proportional to the horizontal pointer gap, e.g. a 500 pixel gap
					// gives 0.45 for a sticker and 4.5 for text with its tenfold factor.
					currentSprite[currentSpriteIndex].setScale(Math.abs(pointer0LastX-pointer1LastX)*0.0009f);
				}else{
					currentText.setScale(Math.abs(pointer0LastX-pointer1LastX)*0.009f);
				}
			}
		}
	
		return false;
	}
	/**
	 * Records the sticker or button that the delete button acts on.
	 */
	public void setCurrentImagePuzzle(imagePuzzle img){
		this.currentImagePuzzle = img;
		
	}



}
