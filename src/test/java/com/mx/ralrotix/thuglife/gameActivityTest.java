/*
 * Drives the real menu and game scenes through touches on the render surface. Touches are given in
 * camera coordinates and converted to view pixels with y flipped, and virtual time is advanced on
 * the main looper for the engine, delays and countdowns. Helpers walk the current scene's entity
 * tree to find texts and sprites by content or size. Views and textures are checked through the
 * resourceManager singleton, which the activity prepares anew in each test's setup.
 */
package com.mx.ralrotix.thuglife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.mobilcore.MobileCore;
import com.mx.ralrotix.thuglife.manager.resourceManager;
import com.mx.ralrotix.thuglife.manager.sceneManager;
import com.mx.ralrotix.thuglife.scenes.gameScene;
import com.mx.ralrotix.thuglife.scenes.menuScene;
import com.pollfish.main.PollFish;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

// The app as its host runs it: gameActivity started by Robolectric, touched on its render surface
// at the buttons' places (camera coordinates, y up), the main looper run for the engine and timers.
@RunWith(RobolectricTestRunner.class)
public class gameActivityTest {

	private gameActivity activity;
	/**
	 * The singleton that gameActivity filled in onCreateResources, so its views are the activity's
	 * own.
	 */
	private final resourceManager res = resourceManager.getInstance();

	@Before
	public void start() {
		// setup() takes the activity through create, start and resume, so the engine callbacks
		// have built the menu by the time a test begins.
		activity = Robolectric.buildActivity(gameActivity.class).setup().get();
	}

	private void idle(double seconds) {
		// Advances virtual time, so idle(1.1) runs everything due in the next 1100 ms without
		// waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	// one event with a pointer (ids 0, 1, ...) at each x, y pair
	private void touch(int action, float... xy) {
		View view = activity.surfaceView;
		// One pointer per x, y pair; an odd trailing value is dropped by the integer division, so
		// five values make two pointers.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			// Scales camera x to view pixels, so x = 400 on a view twice the camera's width lands
			// at 800 px.
			coords[i].x = xy[2 * i] * view.getWidth() / gameConstants.cameraWidth;
			// The camera's y points up and the view's points down, so y = cameraHeight maps to the
			// top row at 0 px.
			coords[i].y = (gameConstants.cameraHeight - xy[2 * i + 1]) * view.getHeight() / gameConstants.cameraHeight;
		}
		// Both times are zero and both precisions are 1, so the coordinates reach the view exactly
		// as computed.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		// A 50 ms idle after each event lets the engine handle it before the next one arrives.
		idle(0.05);
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private IEntity scene() {
		return activity.getEngine().getScene();
	}

	/**
	 * Collects the tree depth-first in pre-order, so a parent always comes before its children.
	 */
	private static List<IEntity> tree(IEntity entity, List<IEntity> all) {
		all.add(entity);
		for (int i = 0; i < entity.getChildCount(); i++) {
			tree(entity.getChildByIndex(i), all);
		}
		return all;
	}

	private IEntity find(Predicate<IEntity> test) {
		// Returns the first match in pre-order, or null when nothing matches.
		return tree(scene(), new ArrayList<IEntity>()).stream().filter(test).findFirst().orElse(null);
	}

	private Text text(String shown) {
		// Needs an exact match of the whole displayed string, case included.
		return (Text) find(e -> e instanceof Text && shown.equals(((Text) e).getText().toString()));
	}

	private boolean shows(String text) {
		return text(text) != null;
	}

	private IEntity spriteOfSize(float width, float height) {
		// Compares sizes with exact float equality, so only a size set to these exact values
		// matches.
		return find(e -> e instanceof Sprite && e.getWidth() == width && e.getHeight() == height);
	}

	private String string(int id) {
		return activity.getString(id);
	}

	private void closeHouseAd() {
		// The house ad's X button.
		tap(750, 430);
	}

	private gameScene play() {
		closeHouseAd();
		// The play button; the game appears about a second after the tap, so the wait is 1.1 s.
		tap(660, 240);
		idle(1.1);
		// Throws ClassCastException if the game scene has not appeared.
		return (gameScene) scene();
	}

	// a PNG, or a JPEG where the name ends in .jpg
	private File image(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					.compress(file.getName().endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	@Test
	public void startShowsTheMenuWithTheHouseAd() {
		assertTrue(scene() instanceof menuScene);
		assertEquals("Menu", sceneManager.getSceneInstance().getNameScene());
		assertTrue(activity.houseAds);
		assertEquals("market://details?id=com.mx.ralrotix.thuglife", activity.gethouseAdsNetwork().getLink());
		// Each text is also the assertion message, so a failure names the missing text.
		for (String text : List.of("play", "more games", string(R.string.welcome), string(R.string.app_name), string(R.string.houseAds), "OK", "X")) {
			assertTrue(text, shows(text));
		}
		assertTrue(MobileCore.isStarted());
		assertEquals(View.INVISIBLE, res.edText.getVisibility());
	}

	@Test
	public void houseAdOkOpensALinkAndXGivesTheButtonsBack() {
		// The house ad's OK button. The link opened may be any one of the three addresses the
		// network provides.
		tap(400, 43);
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(List.of(activity.gethouseAdsNetwork().getLink(), activity.gethouseAdsNetwork().getImg(), activity.gethouseAdsNetwork().getImg2())
				.contains(view.getDataString()));

		tap(660, 240);
		idle(1.1);
		// While the house ad is open it covers play, so the tap leaves the menu in place.
		assertTrue("play is covered by the house ad", scene() instanceof menuScene);

		closeHouseAd();
		assertFalse(activity.houseAds);
		assertFalse(shows(string(R.string.welcome)));
		tap(660, 240);
		idle(0.5);
		// Half a second after play the menu is still shown; at 1.1 s in total the game has
		// replaced it.
		assertTrue("the game shows a second after play", scene() instanceof menuScene);
		idle(0.6);
		assertTrue(scene() instanceof gameScene);
		assertEquals("Game", sceneManager.getSceneInstance().getNameScene());
	}

	@Test
	public void withoutAHouseAdTheMenuPlaysAfterItsCountdown() {
		// The flag is cleared before the menu is rebuilt, because the menu reads it while it is
		// being created.
		activity.houseAds = false;
		sceneManager.getSceneInstance().createMenuScene(menu -> activity.getEngine().setScene(menu));
		assertFalse(shows(string(R.string.welcome)));
		// The menu takes play only after its countdown, so the test waits 5.1 s before tapping.
		idle(5.1);
		tap(660, 240);
		idle(1.1);
		assertTrue(scene() instanceof gameScene);
	}

	@Test
	public void houseAdWithoutAnAppForTheLinkSaysSo() {
		// With activity checking on, starting an activity that nothing resolves throws, and the
		// app turns that into a toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		tap(400, 43);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void removeAdsTakesATouchAfterTheHouseAdIsClosed() {
		// Pollfish is hidden and a survey marked received before the menu is rebuilt, so the
		// rebuilt menu offers remove ads.
		PollFish.hide();
		activity.onPollfishSurveyReceived(false, 0);
		sceneManager.getSceneInstance().createMenuScene(menu -> activity.getEngine().setScene(menu));
		assertTrue(shows("remove ads"));
		closeHouseAd();
		// Remove ads only responds once the house ad is closed. It shows the survey prompt, and
		// the tap at (400, 50) then opens Pollfish.
		tap(660, 100);
		assertTrue(shows(string(R.string.survey)));
		tap(400, 50);
		idle(0.1);
		assertTrue(PollFish.isShowing());
		assertFalse(shows(string(R.string.survey)));
	}

	@Test
	public void moreGamesShowsTheMobileCoreInterstitial() {
		// Refreshing makes the interstitial ready, so its being not ready afterwards shows that
		// more games displayed it.
		MobileCore.refreshOffers();
		closeHouseAd();
		tap(350, 100);
		assertFalse(MobileCore.isInterstitialReady());
	}

	@Test
	public void backReturnsFromTheGameToTheMenuAndThenCloses() {
		play();
		// The field is made visible so the test can check that going back hides it again.
		res.edText.setVisibility(View.VISIBLE);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(0.1);
		assertTrue(scene() instanceof menuScene);
		assertEquals(View.INVISIBLE, res.edText.getVisibility());
		assertFalse(activity.isFinishing());

		// A second Back, now in the menu, shows the closing text and finishes the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shows("closing . . ."));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void galleryPictureIsSavedAndShownAndACancelChangesNothing() throws Exception {
		play();
		// The gallery button; the request code 100 is the one onActivityResult treats as a gallery
		// pick.
		tap(40, 340);
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		assertEquals(100, pick.requestCode);

		// A cancelled result adds no picture sprite.
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(spriteOfSize(520, 390));

		File picture = image(new File(activity.getCacheDir(), "pick.png"), 40, 30);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// 40x30 and 520x390 are both 4:3, so the landscape picture is scaled up to 520x390 with
		// its proportions kept.
		assertNotNull("a landscape picture is shown at 520x390", spriteOfSize(520, 390));
		File[] saved = new File(Environment.getExternalStorageDirectory(), "imagesToShare").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".png"));

		// Twenty more picks make 21 saved files, so each pick is saved under its own name and none
		// is refused.
		for (int n = 0; n < 20; n++) {
			shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		}
		assertEquals("a 21st picture in one session is shown too", 21, saved[0].getParentFile().listFiles().length);
	}

	// the phone's media scanner, which Android asks for a content Uri for the camera's file:// output
	public static class MediaScanner extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/" + new File(arg).getName()));
			return out;
		}

		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void cameraButtonAsksACameraAppForAPhotoWhenThereIsOne() throws Exception {
		// Registered under the MediaStore authority so that Android's request for a content Uri
		// reaches this class.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		play();
		tap(40, 240);
		// With no app that can take photos, the camera button starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivityForResult());

		ResolveInfo camera = new ResolveInfo();
		camera.activityInfo = new ActivityInfo();
		camera.activityInfo.packageName = "camera";
		camera.activityInfo.name = "camera.Take";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
		tap(40, 240);
		IntentForResult take = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
		assertEquals(101, take.requestCode);
		// uriPicture is set when the photo is requested, and it names a .jpg file in the public
		// Pictures directory. The camera is handed that file's content Uri from MediaScanner.
		File photo = new File(res.uriPicture.getPath());
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photo.getParentFile());
		assertTrue(photo.getName().endsWith(".jpg"));
		assertEquals("content://media/external/images/media/" + photo.getName(), take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());

		// A 40x30 JPEG tagged as rotated 90 degrees is turned to 30x40 portrait, and 338x450 is
		// close to that 3:4 ratio. The result carries no data because the 101 branch reads
		// uriPicture.
		image(photo, 40, 30);
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		shadowOf(activity).receiveResult(take.intent, Activity.RESULT_OK, null);
		assertNotNull("a photo stored sideways is turned and shown portrait at 338x450", spriteOfSize(338, 450));
	}

	@Test
	public void stickerIsPlacedEditedAndDeleted() {
		gameScene game = play();
		// Choosing a sticker hides the banner, and after 1.1 s the sticker sits at (200, 410) with
		// the p6Txte texture.
		tap(700, 240);
		assertEquals(View.INVISIBLE, res.moPubView.getVisibility());
		idle(1.1);
		Sprite sticker = (Sprite) find(e -> e.getX() == 200 && e.getY() == 410);
		assertSame(res.p6Txte, sticker.getTextureRegion());

		// Tapping the sticker selects it, moves it to the centre (400, 240) at scale 1, and brings
		// the banner back.
		tap(200, 410);
		assertSame(sticker, game.currentImagePuzzle);
		assertEquals(400, sticker.getX(), 0);
		assertEquals(240, sticker.getY(), 0);
		assertEquals(1, sticker.getScaleX(), 0);
		assertEquals(View.VISIBLE, res.moPubView.getVisibility());

		// Each edit button changes the sticker by one step: (150, 40) scales up by 0.05 to 1.05,
		// (250, 40) scales back down to 1, and (550, 40) rotates by 2 degrees.
		tap(150, 40);
		assertEquals(1.05f, sticker.getScaleX(), 0.0001f);
		tap(250, 40);
		assertEquals(1f, sticker.getScaleY(), 0.0001f);
		tap(550, 40);
		assertEquals(2f, sticker.getRotation(), 0.0001f);

		// A one-finger drag moves the sticker by the finger's offset: (+50, +20) takes it from
		// (400, 240) to (450, 260).
		touch(MotionEvent.ACTION_DOWN, 400, 240);
		touch(MotionEvent.ACTION_MOVE, 450, 260);
		assertEquals(450, sticker.getX(), 0.001f);
		assertEquals(260, sticker.getY(), 0.001f);
		// The pointer index 1 is shifted into the action, so the event reports the second finger
		// going down.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 450, 260, 500, 260);
		touch(MotionEvent.ACTION_MOVE, 400, 260, 600, 260);
		// The scale becomes the fingers' distance times 0.0009, so a spread of 200 gives 0.18.
		assertEquals("two fingers 200 apart", 200 * 0.0009f, sticker.getScaleX(), 0.0001f);
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 260, 600, 260);
		touch(MotionEvent.ACTION_UP, 400, 260);

		// The delete button detaches the sticker and puts it back at its place in the picker,
		// (200, 410).
		tap(400, 30);
		assertFalse(sticker.hasParent());
		assertEquals(200, sticker.getX(), 0);
		assertEquals(410, sticker.getY(), 0);
	}

	@Test
	public void typedTextShowsInCapitalsInItsColourAndIsSelectedAgainByATap() {
		play();
		// The text button shows the field. setText then reaches the scene through the activity's
		// watcher, and the scene draws the text in capitals.
		tap(760, 270);
		assertEquals(View.VISIBLE, res.edText.getVisibility());
		res.edText.setText("thug life");
		Text text = text("THUG LIFE");
		assertEquals("white", 3f, text.getRed() + text.getGreen() + text.getBlue(), 0);

		// Adding a new text clears the field, and the next text takes the next colour, black after
		// white.
		tap(760, 350);
		assertEquals("", res.edText.getText().toString());
		res.edText.setText("second");
		Text black = text("SECOND");
		assertEquals("black", 0f, black.getRed() + black.getGreen() + black.getBlue(), 0);

		// The tap lands just left of the text's centre, and selecting the text refills the field
		// with it.
		tap(text.getX() + text.getWidth() / 2 - 0.5f, text.getY());
		idle(0.1);
		assertEquals("THUG LIFE", res.edText.getText().toString());

		// The first two texts plus eight more make the tenth, which is still shown.
		for (int n = 0; n < 8; n++) {
			tap(760, 350);
		}
		res.edText.setText("tenth");
		assertNotNull(text("TENTH"));
	}

	@Test
	public void shareSavesAndOffersTheScreenOnlyOnceSomethingIsShown() {
		play();
		File shared = new File(Environment.getExternalStorageDirectory(), "imagesToShare/test.png");
		int children = scene().getChildCount();
		// With nothing placed yet, share saves no file, starts no chooser and leaves the scene's
		// child count unchanged.
		tap(30, 150);
		idle(0.1);
		assertFalse(shared.exists());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("no black cover is left", children, scene().getChildCount());

		tap(700, 240);
		idle(1.1);
		tap(200, 410);
		children = scene().getChildCount();
		tap(30, 50);
		idle(0.1);
		assertTrue(shared.exists());
		// After the share, the cover and the grabber are removed again, so the child count is the
		// same as before the tap.
		assertEquals("cover and grabber gone, edit buttons back", children, scene().getChildCount());
		assertEquals(View.VISIBLE, res.moPubView.getVisibility());
		BitmapFactory.Options grabbed = new BitmapFactory.Options();
		grabbed.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(shared.getPath(), grabbed);
		// The saved grab is as wide as the render surface.
		assertEquals("the grab stays on the surface", activity.surfaceView.getWidth(), grabbed.outWidth);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Photo saved in: "));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an ACTION_SEND whose stream is the saved file's Uri.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void receivedSurveyStandsBeforeTheGalleryUntilItIsCompleted() {
		play();
		PollFish.hide();
		activity.onPollfishSurveyReceived(false, 0);
		// While a survey has been received but not completed, the gallery button shows the survey
		// prompt instead of opening the gallery.
		tap(40, 340);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(shows(string(R.string.survey2)));
		tap(400, 50);
		idle(0.1);
		assertTrue(PollFish.isShowing());
		assertFalse(shows(string(R.string.survey2)));

		// Once the survey is completed, the same button opens the gallery with request code 100.
		activity.onPollfishSurveyCompleted(false, 0);
		tap(40, 340);
		assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}
}
