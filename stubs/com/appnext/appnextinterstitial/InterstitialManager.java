// Stand-in for the Appnext SDK's InterstitialManager: with no Appnext server it shows nothing; it serves no ads.
package com.appnext.appnextinterstitial;

import android.app.Activity;

public final class InterstitialManager {

	private InterstitialManager() {
	}

	public static void showInterstitial(Activity activity, String placementId, int flag) {
	}
}
