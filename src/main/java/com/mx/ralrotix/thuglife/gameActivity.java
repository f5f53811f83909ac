/*
 * Runs the game as an AndEngine activity in fixed landscape, stacking a full-screen render
 * surface, a top-centred banner and a hidden text field in one frame. AndEngine calls the
 * overrides in order: engine options, content view, resources, scene, then populate. Each step
 * relies on the one before it, for instance the banner and text field made for the content view
 * are handed to the resource manager in the resources step. Before the menu is built, the house-ad
 * network is read from an asset XML; survey callbacks only raise flags. Picture results become
 * dynamic textures, and Back goes to the current scene, closing the app from the menu.
 */
package com.mx.ralrotix.thuglife;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MCMoPubPlugin;
import com.mopub.mobileads.MoPubView;
import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.manager.sceneManager;
import com.mx.ralrotix.thuglife.network.AdNetwork;
import com.mx.ralrotix.thuglife.network.ExampleHandler;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.main.PollFish;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Implements both Pollfish listener interfaces so that the same instance can be passed twice to
 * PollFish.customInit.
 */
public class gameActivity extends BaseGameActivity implements PollfishSurveyReceivedListener, PollfishSurveyCompletedListener {

	/**
	 * Public and written from outside the class as well: it starts from the house-ad network's
	 * wall flag in onCreateScene, and closing the house ad in the menu clears it.
	 */
	public boolean houseAds = false;
	/**
	 * Set to true by the survey callbacks below and never reset in this class; other code reads
	 * them to decide what the menu and gallery show.
	 */
	public boolean surveyReceived = false;
	public boolean surveyCompleted = false;
	/**
	 * Public so that code outside can reach the surface, for example to dispatch touches to it; it
	 * is the same object as the base class's mRenderSurfaceView.
	 */
	public RenderSurfaceView surfaceView;
	private MoPubView moPubView;
	private EditText edText;
	private AdNetwork houseAdsNetwork;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera and the resolution policy share the same constant size, so the policy keeps
		// that aspect ratio on any screen.
		BoundCamera camera = new BoundCamera(0, 0, gameConstants.cameraWidth, gameConstants.cameraHeight);
		return new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(gameConstants.cameraWidth, gameConstants.cameraHeight), camera);
	}

	@Override
	protected void onSetContentView() {
		FrameLayout layout = new FrameLayout(this);
		// Both fields are assigned because the base class drives its own field while this class
		// and outside code use surfaceView.
		surfaceView = mRenderSurfaceView = new RenderSurfaceView(this);
		surfaceView.setRenderer(mEngine);
		// Added first because a FrameLayout draws its children in the order they were added, so
		// the banner and text field drawn after it sit on top of the game.
		layout.addView(surfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		moPubView = new MoPubView(this);
		moPubView.setAdUnitId("YOUR_MOPUB_BANNER_AD_UNIT_ID");
		moPubView.loadAd();
		layout.addView(moPubView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

		// what is typed goes to the game scene's current text
		edText = new EditText(this);
		// Stays invisible until other code shows it, but setText still fires the watcher, so code
		// can push text through it while it is hidden.
		edText.setVisibility(View.INVISIBLE);
		edText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every change, including setText from code and clearing the field, so an
				// empty string is forwarded too; the game scene must exist by the time any text
				// changes, or this dereferences null.
				resourceManager.getInstance().getGameScene().updateText(s.toString());
			}
		});
		// Full width and docked to the bottom, so it stays clear of the banner at the top.
		layout.addView(edText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		setContentView(layout);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		// Needs moPubView and edText, which exist only after onSetContentView has run; AndEngine
		// guarantees that order.
		resourceManager.prepareResourceManager(this, mEngine, getVertexBufferObjectManager(), moPubView, edText, null);
		MCMoPubPlugin.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION, MobileCore.AD_UNITS.INTERSTITIAL);
		// This activity is passed as both the received and the completed listener.
		PollFish.customInit(this, "YOUR_POLLFISH_API_KEY", this, this);
		// Until this callback is called, the engine does not go on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// house ads: the network of the XML shipped in assets
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		ExampleHandler handler = new ExampleHandler();
		// Try-with-resources closes the asset stream even when parsing throws, and the exception
		// then leaves onCreateScene.
		try (InputStream houseAdsXml = getAssets().open("houseAds.xml")) {
			factory.newSAXParser().parse(houseAdsXml, handler);
		}
		// Only the first parsed network is used, and an XML that yields none throws
		// IndexOutOfBoundsException here.
		houseAdsNetwork = handler.getAdNetworks().get(0);
		// Must be set before createMenuScene, because the menu decides from this flag whether to
		// show the house ad.
		houseAds = houseAdsNetwork.getWall();
		// The scene callback is passed on here rather than called in this method.
		sceneManager.getSceneInstance().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// The menu is loaded before populate is reported finished, so it is in place when the
		// engine starts running the scene.
		sceneManager.getSceneInstance().loadMenuScene();
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Returns null if called before onCreateScene has parsed the XML.
	 */
	public AdNetwork gethouseAdsNetwork() {
		return houseAdsNetwork;
	}

	@Override
	public void onPollfishSurveyReceived(boolean playfulSurvey, int surveyPrice) {
		surveyReceived = true;
	}

	@Override
	public void onPollfishSurveyCompleted(boolean playfulSurvey, int surveyPrice) {
		surveyCompleted = true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or photo leaves the textures unchanged.
		if (resultCode != RESULT_OK) {
			return;
		}
		// A request code of 100 is a gallery pick, whose Uri comes back in the result intent. A
		// request code of 101 is a camera photo: the camera writes to the Uri stored in uriPicture
		// when the photo was requested, so the result intent is not read.
		if (requestCode == 100) {
			resourceManager.getInstance().createDynamicTextureFromSource(getPath(data.getData()));
		} else if (requestCode == 101) {
			resourceManager.getInstance().createDynamicTextureFromSource(resourceManager.getInstance().uriPicture.getPath());
		}
	}

	// the file behind a picked picture
	private String getPath(Uri uri) {
		// The projection has one column, so the path is read from column 0. A Uri that no provider
		// answers gives a null cursor and falls back to the Uri's own path, so a file Uri for a
		// cached pick.png yields that file's path.
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		// Only the first row is read.
		cursor.moveToFirst();
		String path = cursor.getString(0);
		cursor.close();
		return path;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key other than Back keeps its default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// The scene name is read before the back handler runs, because the handler may switch
		// scenes. Leaving the game switches to the menu, and checking afterwards would wrongly
		// finish the activity.
		boolean inMenu = "Menu".equals(sceneManager.getSceneInstance().getNameScene());
		sceneManager.getSceneInstance().getCurrentScene().onBackKeyPressed();
		if (inMenu) {
			finish();
		}
		// Back is always consumed here, so the base class never acts on it.
		return true;
	}
}
