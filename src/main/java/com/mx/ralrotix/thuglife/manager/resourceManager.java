/*
 * Loads and holds the textures and fonts of the menu and game screens through AndEngine, and turns
 * a user's photo into a texture for the game scene. One eagerly created instance is reached
 * through getInstance, and prepareResourceManager must fill in the activity, engine and views
 * before any load method runs, because every loader reads the activity's texture, font and asset
 * managers. loadMenuResources and loadGameResources each run a fixed series of private loaders
 * that set a global asset path, create atlases and regions, and upload them. For a photo,
 * createDynamicTextureFromSource decodes a reduced copy, rotates and scales it, writes it as a
 * PNG, and hands a texture built from that file to the stored game scene. It also keeps a count of
 * game overs.
 */
package com.mx.ralrotix.thuglife.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import com.facebook.ads.AdView;
import com.mopub.mobileads.MoPubView;
import com.mx.ralrotix.thuglife.gameActivity;
import com.mx.ralrotix.thuglife.scenes.gameScene;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Random;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * The single instance holds every loaded region and font as public fields, so scenes read them
 * directly once the matching load method has run.
 */
public class resourceManager {
	/**
	 * Created when the class is initialised, so getInstance never returns null, but its fields
	 * stay null until prepareResourceManager and the load methods fill them.
	 */
	public static final resourceManager rManager = new resourceManager();
	public gameActivity activity;
	public Engine mEngine; 
	// MENU RESOURCES
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	public ITextureRegion nextTxte;
	public ITextureRegion playTxte;
	// MENUS BACKGROUND
	private BitmapTextureAtlas backgroundTextureAtlas;
	public ITextureRegion backgroundTxte;
	// MENU FONTS
	public Font menuFont;
	/**
	 * Set by setGameScene and read by createDynamicTextureFromSource, which calls updatePicture on
	 * it.
	 */
	private gameScene GameScene;
	public VertexBufferObjectManager vbo;
	
	public EditText edText;
	public Uri uriPicture;
	// COUNTER FOR GAME OVER 
	public int numberOfGameOver = 0;
	/**
	 * Reused across photo loads; createDynamicTextureFromSource sets the fields it relies on
	 * before each decode, so values from an earlier photo don't carry over.
	 */
	private BitmapFactory.Options options = new BitmapFactory.Options();

	// ADS
	public MoPubView moPubView;
	/**
	 * Loaded together with menuFont in loadMenuFont.
	 */
	public Font houseAdsFont;
	
	// FACEBOOK
	public AdView fbBanner;
	
	// GAME RESOURCES 
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	private BuildableBitmapTextureAtlas gameTextureAtlas2;
	private BuildableBitmapTextureAtlas gameTextureAtlas3;
	private BuildableBitmapTextureAtlas gameTextureAtlas4;
	private BuildableBitmapTextureAtlas gameTextureAtlas5;
	private BuildableBitmapTextureAtlas gameTextureAtlas6;
	private BuildableBitmapTextureAtlas gameTextureAtlas7;
	private BuildableBitmapTextureAtlas gameTextureAtlas8;
	private BuildableBitmapTextureAtlas gameTextureAtlas9;
	public ITextureRegion shareTxte;
	public ITextureRegion galleryTxte;
	public ITextureRegion photoTxte;
	public ITextureRegion plusTxte;
	public ITextureRegion minusTxte;
	public ITextureRegion saveTxte;
	public ITextureRegion moreTxte;
	public ITextureRegion blackTxte;
	public ITextureRegion whiteTxte;
	public ITextureRegion deleteTxte;
	
	public ITextureRegion lifesSquareTxte;
	public ITextureRegion p1Txte;
	public ITextureRegion p2Txte;
	public ITextureRegion p3Txte;
	public ITextureRegion p4Txte;
	public ITextureRegion p5Txte;
	public ITextureRegion p6Txte;
	public ITextureRegion p7Txte;
	public ITextureRegion p8Txte;
	public ITextureRegion p9Txte;
	public ITextureRegion p10Txte;
	public ITextureRegion p11Txte;
	public ITextureRegion p12Txte;
	public ITextureRegion p13Txte;
	public ITextureRegion p14Txte;
	public ITextureRegion p15Txte;
	public ITextureRegion p16Txte;
	public ITextureRegion p17Txte;
	public ITextureRegion p18Txte;
	public ITextureRegion p19Txte;
	public ITextureRegion p20Txte;
	public ITextureRegion p21Txte;
	public ITextureRegion p22Txte;
	public ITextureRegion p23Txte;
	public ITextureRegion p24Txte;
	public ITextureRegion p25Txte;
	public ITextureRegion p26Txte;
	public ITextureRegion p27Txte;
	public ITextureRegion p28Txte;
	public ITextureRegion p29Txte;
	public ITextureRegion p30Txte;
	
	public ITextureRegion background2Txte;
	private BitmapTextureAtlas background2TextureAtlas;
	/**
	 * Created and loaded by loadGameFont, so it exists only after loadGameResources.
	 */
	public Font gameFont;
	
	public void loadMenuResources() {
		loadMenuFont();
		loadMenuBackground();
		loadMenuGraphics();

	}
	
	/**
	 * Also calls loadMenuGraphics again, so playTxte and nextTxte are reassigned to regions on a
	 * newly built menu atlas.
	 */
	public void loadGameResources() {
		loadGameFont();
		loadGameBackground();
		loadGameGraphics();
		loadMenuGraphics();
	}

	
	private void loadMenuFont() {
		// This base path is static and shared by every later FontFactory asset call, so the font
		// file names below resolve under font/.
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own 256x256 texture; the first uses premultiplied-alpha bilinear
		// filtering, the second plain bilinear.
		final ITexture fontTxte = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final ITexture fontTxte2 = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // Size 28, antialiased, white glyphs; the two fonts come from different files in the same
        // folder.
        menuFont = FontFactory.createFromAsset(activity.getFontManager(), fontTxte, activity.getAssets(), "dailypla__.ttf", 28, true, Color.rgb(255, 255, 255));
        houseAdsFont = FontFactory.createFromAsset(activity.getFontManager(), fontTxte2, activity.getAssets(), "dailypla.ttf", 28, true, Color.rgb(255, 255, 255));
        // A font's texture must be loaded before text using it can be drawn.
        houseAdsFont.load();
        menuFont.load();
	}
	
	private void loadMenuBackground() {
		// The region factory's base path is also static, so each loader sets it again before
		// naming its own files.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/");
		// The image is placed at the origin of an 800x480 atlas, so background.png must fit within
		// those bounds.
		this.backgroundTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		this.backgroundTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTextureAtlas, activity, "background.png", 0, 0);
		this.backgroundTextureAtlas.load();
	}

	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// A buildable atlas packs its regions itself: createFromAsset only records each image, and
		// build below gives each one a position.
		this.menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.playTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "play.png");
		this.nextTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "next.png");
		
		try {
			// Packs with no border around the atlas, one pixel between images and no padding; if
			// the images don't fit in 1600x1600, build throws, the error is only logged and load
			// is skipped, so these regions have no uploaded texture behind them.
			this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.menuTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void loadGameFont() {
		FontFactory.setAssetBasePath("font/");
		final ITexture fontTxte = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Stroke font of size 60, antialiased, with an orange fill of (230,131,1) and a 2-pixel
        // black outline.
        gameFont = FontFactory.createStrokeFromAsset(activity.getFontManager(), fontTxte, activity.getAssets(), "pipedream.ttf", 60, true, Color.rgb(230, 131, 1),2, Color.BLACK);
        gameFont.load();
	}
	
	private void loadGameBackground() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/background/");
		// A separate atlas from the menu background, with background2.png placed at the origin.
		this.background2TextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 800, 480, TextureOptions.BILINEAR);
		this.background2Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.background2TextureAtlas, activity, "background2.png", 0, 0);
		this.background2TextureAtlas.load();
	}
	
	private void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// Ten button images share this 1600x1600 atlas, packed by the build call below.
		this.gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.shareTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "share.png");
		this.galleryTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "gallery.png");
		this.photoTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "photo.png");
		this.plusTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "plus.png");
		this.minusTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "minus.png");
		this.saveTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "save.png");
		this.moreTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "more.png");
		this.blackTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "blackText.png");
		this.whiteTxte =BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "whiteText.png");
		this.deleteTxte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "delete.png");
		

		try {
			// Same packing as the menu atlas; if this one fails it is logged and the atlases below
			// are still built.
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	
		// GAME SCENE
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// The images 3 through 30 are split across eight more atlases of two or four images each,
		// and each is built and loaded on its own, so one that fails to pack does not stop the
		// rest.
		this.gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p3Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "3.png");
		this.p4Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas2, activity, "4.png");
		
		try {
			this.gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas2.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		this.gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p5Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas3, activity, "5.png");
		this.p6Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas3, activity, "6.png");
		this.p7Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas3, activity, "7.png");
		this.p8Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas3, activity, "8.png");
		
		try {
			this.gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas3.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p9Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas4, activity, "9.png");
		this.p10Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas4, activity, "10.png");
		this.p11Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas4, activity, "11.png");
		this.p12Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas4, activity, "12.png");
		
		try {
			this.gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas4.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.gameTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p13Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas5, activity, "13.png");
		this.p14Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas5, activity, "14.png");
		this.p15Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas5, activity, "15.png");
		this.p16Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas5, activity, "16.png");
		
		try {
			this.gameTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas5.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.gameTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p17Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas6, activity, "17.png");
		this.p18Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas6, activity, "18.png");
		this.p19Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas6, activity, "19.png");
		this.p20Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas6, activity, "20.png");
		
		try {
			this.gameTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas6.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.gameTextureAtlas7 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p21Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas7, activity, "21.png");
		this.p22Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas7, activity, "22.png");
		this.p23Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas7, activity, "23.png");
		this.p24Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas7, activity, "24.png");
		
		try {
			this.gameTextureAtlas7.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas7.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.gameTextureAtlas8 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p25Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas8, activity, "25.png");
		this.p26Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas8, activity, "26.png");
		this.p27Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas8, activity, "27.png");
		this.p28Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas8, activity, "28.png");
		
		try {
			this.gameTextureAtlas8.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas8.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		this.gameTextureAtlas9 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1600, 1600, TextureOptions.BILINEAR);
		this.p29Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas9, activity, "29.png");
		this.p30Txte = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas9, activity, "30.png");
		
		try {
			this.gameTextureAtlas9.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
			this.gameTextureAtlas9.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}
	
	/**
	 * Must run before any load method or createDynamicTextureFromSource, since they read activity;
	 * the references are stored on the shared instance without any null check.
	 */
	public static void prepareResourceManager (gameActivity activity, Engine pEngine, VertexBufferObjectManager vbo, MoPubView moPubView, EditText edText, AdView fbBanner)
	{
		getInstance().activity = activity;
		getInstance().mEngine = pEngine;
		getInstance().vbo = vbo;
		getInstance().moPubView = moPubView;
		getInstance().edText = edText;
		getInstance().fbBanner = fbBanner;
	}
	
	public static resourceManager getInstance(){
		return rManager; 
	}
	// ************************************
	// ** COUNTER OF NUMBER OF GAME OVER **
	// ************************************
	public void increaseNumberOfGameOver()
	{
		// Counts upward with no cap; getNumberOfGameOver reads it and resetNumberOfGameOver sets
		// it back to zero.
		numberOfGameOver++;
	}
	
	public void resetNumberOfGameOver()
	{
		this.numberOfGameOver = 0;
	}
	
	public int getNumberOfGameOver()
	{
		return this.numberOfGameOver;
	}
	
	//**************************
	// ** USER IMAGE GAME SCENE 
	// **************************
	public void setGameScene(gameScene mMainScene)
	{
		// createDynamicTextureFromSource sends the finished photo region to this scene, so it has
		// to be set before a photo is loaded.
		this.GameScene = mMainScene;
	}
	
	public gameScene getGameScene()
	{
		return this.GameScene;
	}
	
	
	/**
	 * Random file name for the current photo, set by createDynamicTextureFromSource and read by
	 * saveBitmap, which must therefore run after it.
	 */
	private String name;
	/**
	 * Orientation of the last processed photo, written by checkSizeBitmap and then passed to the
	 * game scene.
	 */
	private boolean landscape=false;
    /**
     * Returns the path of the saved PNG. The steps run in a fixed order: pick a name, decode a
     * reduced copy, rotate and scale it, save it, then build a 1024x1024 atlas from the saved file
     * and hand the region to the game scene.
     */
    public String createDynamicTextureFromSource(final String filePath) {
    	
    	ITextureRegion imageRegion;
    	
    	// Gives a value from 0 to 999999998; a repeated number reuses the same file name, and the
    	// FileOutputStream in saveBitmap overwrites that file.
    	name = String.valueOf(new Random().nextInt(999999999));
    	// decoded at a fraction of its size that still covers 520 pixels
    	options.inJustDecodeBounds = true;
    	// Bounds-only pass: no pixels are allocated, and only outWidth and outHeight are filled
    	// in.
    	BitmapFactory.decodeFile(new File(filePath).getAbsolutePath(), options);
    	// Example: a 4000x3000 photo gives 3000/520 = 5, which the decoder rounds down to the
    	// power of two 4, giving a 1000x750 copy; a photo under 520 pixels on its short side gives
    	// 0, which the decoder treats as 1 and decodes at full size.
    	options.inSampleSize = Math.min(options.outWidth, options.outHeight) / 520;
    	options.inJustDecodeBounds = false;
        // RGB_565 uses two bytes per pixel and drops alpha; dithering softens the colour banding
        // this can cause.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

    	Bitmap bitmap = BitmapFactory.decodeFile(new File(filePath).getAbsolutePath(), options);
    	// Rotation is taken from the EXIF data of the original file at filePath, not from the
    	// decoded copy.
    	bitmap = this.checkSizeBitmap(bitmap,filePath);		
    	String routeBitmap = this.saveBitmap(bitmap);	
    	this.getBitmapRotation(routeBitmap);

    	// 1024x1024 holds either scaled size, 520x390 or 338x450, placed at the origin.
    	BitmapTextureAtlas objectTextureAtlas = new BitmapTextureAtlas(this.activity.getTextureManager(), 1024,1024, TextureOptions.BILINEAR);

    	// The texture is read back from the saved PNG rather than from the Bitmap in memory.
    	final IBitmapTextureAtlasSource util = FileBitmapTextureAtlasSource.create(new File(routeBitmap));
    	imageRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(objectTextureAtlas, util, 0, 0);
        objectTextureAtlas.load();
        
        // Passes the landscape flag that checkSizeBitmap set during this same call.
        this.GameScene.updatePicture(imageRegion,this.landscape);
       
        return routeBitmap;
    }	
    
    // ****************************
    // ** BITMAP ROTATION
    // ****************************
    private int getBitmapRotation (String bitmapRoute){
        // Maps the EXIF orientation tag of the file at the given path to 90, 180 or 270 degrees; a
        // missing tag or any other value, such as a flip, leaves 0.
        int rotate = 0;
        try {
                ExifInterface exif = new ExifInterface(bitmapRoute);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                }

        } catch (Exception e) {
                // Any failure while reading is only printed, and the method returns 0.
                e.printStackTrace();
        }
        return rotate;

    }
    
    // *******************************************
    // ** SET SIZE OF THE BITMAP IN PIXELS
    // *******************************************
    private Bitmap checkSizeBitmap(Bitmap bitmapGalery,String filePath) {
		// Example: a 1000x750 decode tagged ROTATE_90 becomes 750x1000 after the rotation, so it
		// takes the portrait branch below.
		Matrix matrix = new Matrix();
		// The tag is read from the path, since a decoded Bitmap carries no EXIF data.
		matrix.postRotate(this.getBitmapRotation(filePath));
		// turned first, so that the orientation is that of the photo as taken
		bitmapGalery = Bitmap.createBitmap(bitmapGalery, 0, 0,
				bitmapGalery.getWidth(), bitmapGalery.getHeight(), matrix, true);
		Bitmap bMapScaled;

		// Only a strictly wider image counts as landscape; a square image takes the portrait
		// branch.
		if (bitmapGalery.getWidth() > bitmapGalery.getHeight()) {
			this.landscape=true;
			// Always 520x390 (4:3) whatever the source ratio, so other ratios are stretched to
			// fit, as with a 16:9 photo.
			bMapScaled = Bitmap.createScaledBitmap(bitmapGalery, 520, 390, true);
		} else {
			this.landscape=false;
			// Always 338x450, close to 3:4, for any portrait or square image.
			bMapScaled = Bitmap.createScaledBitmap(bitmapGalery, 338, 450, true);
		}
		return bMapScaled;
	}
    
    // ****************************
    // ** SAVE BITMAP
    // ****************************
    private String saveBitmap(Bitmap finaleBitmap) 
    {
    	
      // Saved in an imagesToShare folder at the root of external storage; this same path string is
      // returned to the caller.
      String pathPicture =Environment.getExternalStorageDirectory().toString() + File.separator + "imagesToShare";
  	  OutputStream fout = null;
      File fileDir = new File(Environment.getExternalStorageDirectory()+File.separator+"imagesToShare");
      // mkdirs returns false when the folder already exists, and its result is not read here; a
      // write problem shows up in the try below instead.
      fileDir.mkdirs();
      // Needs name to have been set by createDynamicTextureFromSource.
      File file = new File(pathPicture,name + ".png");
      pathPicture = pathPicture +"/" +name+ ".png"; 
      
      try {
            fout = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 90 does not change the output.
            finaleBitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);

      } 
      catch (Exception e) 
      {
          // The error is only printed, and the path is still returned whether or not the file was
          // written.
          e.printStackTrace();
      }
      finally 
      {
          // fout stays null if opening the file failed, and then there is nothing to flush or
          // close.
          if (fout != null) 
          {
            try
            {
              fout.flush();
              fout.close();
            } 
            catch (IOException e) 
            { 
            	e.printStackTrace();
            }
          }
      }
          
      return pathPicture;
		
		}
}
