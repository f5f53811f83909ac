// Stand-in for the MobileCore SDK: remembers its start, makes an interstitial "ready" on refresh and "not ready" once shown (showing shows nothing); it serves no ads.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Context;

public final class MobileCore {

	public enum LOG_TYPE { DEBUG, PRODUCTION }

	public enum AD_UNITS { INTERSTITIAL, STICKEEZ }

	private static boolean started;
	private static AdUnitEventListener listener;
	private static boolean interstitialReady;

	private MobileCore() {
	}

	public static void init(Context ctx, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		started = true;
	}

	public static boolean isStarted() {
		return started;
	}

	public static void setAdUnitEventListener(AdUnitEventListener adUnitEventListener) {
		listener = adUnitEventListener;
	}

	public static boolean isInterstitialReady() {
		return interstitialReady;
	}

	public static void refreshOffers() {
		interstitialReady = true;
		if (listener != null) {
			listener.onAdUnitEvent(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
		}
	}

	public static void showInterstitial(Activity activity, CallbackResponse callback) {
		interstitialReady = false;
		if (listener != null) {
			listener.onAdUnitEvent(AD_UNITS.INTERSTITIAL, AdUnitEventListener.EVENT_TYPE.AD_UNIT_NOT_READY);
		}
		// Closes at once, within this call, unlike MobileCore, which waits for the user.
		if (callback != null) {
			callback.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_CLOSE);
		}
	}
}
