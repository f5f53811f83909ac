/*
 * Plays MoPub's role against the MobileCore interstitial adapter and asserts the exact order of
 * listener callbacks, which are appended to one list as strings. Before each test a real activity
 * is built, MobileCore is initialised, one interstitial is shown with a null argument and the
 * plugin's one-time mode is turned off, and the tests start from that state.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.ironsource.mobilcore.MobileCore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// MoPub's part, done by the test: it loads and shows the adapter and hears its callbacks
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MCMoPubPluginTest {

	/**
	 * Failures are recorded as "failed " followed by the error code, so the assertions compare
	 * exact strings.
	 */
	private final List<String> calls = new ArrayList<String>();
	private final CustomEventInterstitial.CustomEventInterstitialListener listener = new CustomEventInterstitial.CustomEventInterstitialListener() {
		public void onInterstitialLoaded() { calls.add("loaded"); }
		public void onInterstitialFailed(MoPubErrorCode code) { calls.add("failed " + code); }
		public void onInterstitialShown() { calls.add("shown"); }
		public void onInterstitialClicked() { calls.add("clicked"); }
		public void onInterstitialDismissed() { calls.add("dismissed"); }
	};
	private Activity activity;

	@Before
	public void init() {
		// A real Activity is needed because the adapter rejects other contexts, as the second test
		// shows.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		MCMoPubPlugin.init(activity, "hash", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		MobileCore.showInterstitial(activity, null);
		MCMoPubPlugin.setOneTime(false);
	}

	@Test
	public void loadsOnceMobileCoreIsReadyAndShowsOnceUntilDismissed() {
		CustomEventInterstitial plugin = new MCMoPubPlugin();
		plugin.loadInterstitial(activity, listener, null, null);
		// The load refreshes offers when the interstitial is not ready, so it is ready afterwards.
		assertTrue("not ready: offers refreshed", MobileCore.isInterstitialReady());
		assertEquals(List.of("loaded"), calls);
		// A second load reports loaded again instead of being ignored.
		plugin.loadInterstitial(activity, listener, null, null);
		assertEquals(List.of("loaded", "loaded"), calls);

		plugin.showInterstitial();
		// The second show adds nothing, so one shown and dismissed pair follows the two loads.
		plugin.showInterstitial();
		assertEquals(List.of("loaded", "loaded", "shown", "dismissed"), calls);
	}

	@Test
	public void aContextThatIsNoActivityIsAConfigurationError() {
		CustomEventInterstitial plugin = new MCMoPubPlugin();
		// Loading with the Application context reports ADAPTER_CONFIGURATION_ERROR, and showing
		// afterwards reports INTERNAL_ERROR because nothing was loaded.
		plugin.loadInterstitial(RuntimeEnvironment.getApplication(), listener, null, null);
		plugin.showInterstitial();
		assertEquals(List.of("failed ADAPTER_CONFIGURATION_ERROR", "failed INTERNAL_ERROR"), calls);
	}
}
