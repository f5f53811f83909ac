/*
 * Exercises the adapters without assertions and prints every callback so a run can be read by eye.
 * Each interstitial adapter is created by class name through its no-argument constructor, then
 * taken through load, show and invalidate with the printing listener. The banner adapter is only
 * loaded and invalidated. A StartApp native ad is then wrapped, given one impression and one
 * click, and the wrapper's counts are printed beside those the details object recorded.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ironsource.mobilcore.MobileCore;
import com.mopub.nativeads.StartAppForwardingNativeAd;
import com.startapp.android.publish.nativead.NativeAdDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// MoPub's part for the adapters, as MoPub does it: custom events made by class name, loaded and shown.
// Run by `mvn -B test -Dtest=AdaptersExample` only; it prints each callback.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdaptersExample {

	/**
	 * Each callback prints one indented line under the adapter name printed before it.
	 */
	private final CustomEventInterstitial.CustomEventInterstitialListener interstitialListener = new CustomEventInterstitial.CustomEventInterstitialListener() {
		public void onInterstitialLoaded() { System.out.println("  interstitial loaded"); }
		public void onInterstitialFailed(MoPubErrorCode code) { System.out.println("  interstitial failed: " + code); }
		public void onInterstitialShown() { System.out.println("  interstitial shown"); }
		public void onInterstitialClicked() { System.out.println("  interstitial clicked"); }
		public void onInterstitialDismissed() { System.out.println("  interstitial dismissed"); }
	};
	private final CustomEventBanner.CustomEventBannerListener bannerListener = new CustomEventBanner.CustomEventBannerListener() {
		public void onBannerLoaded(View banner) { System.out.println("  banner loaded"); }
		public void onBannerFailed(MoPubErrorCode code) { System.out.println("  banner failed: " + code); }
		public void onBannerClicked() { System.out.println("  banner clicked"); }
	};

	@Test
	public void adapters() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// MobileCore is initialised once on this activity before any adapter is loaded, in DEBUG
		// log mode.
		MCMoPubPlugin.init(activity, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL);
		// The two interstitial adapters run one after the other in this order and share the same
		// activity and listener.
		for (String name : new String[] { "com.mopub.mobileads.MCMoPubPlugin", "com.mopub.mobileads.AirpushInterstitial" }) {
			System.out.println(name + ":");
			// A class that is missing, has no no-argument constructor, or is not a
			// CustomEventInterstitial makes the test throw at this point.
			CustomEventInterstitial interstitial = (CustomEventInterstitial) Class.forName(name).getDeclaredConstructor().newInstance();
			// The local and server extras maps are passed as null.
			interstitial.loadInterstitial(activity, interstitialListener, null, null);
			interstitial.showInterstitial();
			// onInvalidate is called after show so each adapter releases what it loaded before the
			// next one starts.
			interstitial.onInvalidate();
		}
		System.out.println("com.mopub.mobileads.AirpushBanner:");
		CustomEventBanner banner = (CustomEventBanner) Class.forName("com.mopub.mobileads.AirpushBanner").getDeclaredConstructor().newInstance();
		banner.loadBanner(activity, bannerListener, null, null);
		banner.onInvalidate();

		// Built directly with a title, text, icon address and 4.5 stars, which the wrapper's
		// getters then print.
		NativeAdDetails details = new NativeAdDetails("Thug Life", "Put thug life on your photos", "http://example.invalid/icon.png", 4.5f);
		StartAppForwardingNativeAd nativeAd = new StartAppForwardingNativeAd(details, activity);
		System.out.println("StartApp native ad on MoPub's side: " + nativeAd.getTitle() + " / " + nativeAd.getText() + " / "
				+ nativeAd.getIconImageUrl() + " / " + nativeAd.getStarRating() + " stars");
		// One impression and one click; the wrapper passes each on to the details, so both printed
		// pairs should read 1.
		nativeAd.recordImpression();
		nativeAd.handleClick(null);
		System.out.println("impressions " + nativeAd.getImpressionCount() + " (StartApp " + details.getImpressionsSent() + "), clicks "
				+ nativeAd.getClickCount() + " (StartApp " + details.getClicksSent() + ")");
	}
}
