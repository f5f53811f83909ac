// Stand-in for Airpush's MoPub interstitial adapter: with no Airpush server every load ends in NETWORK_NO_FILL; it serves no ads.
package com.yrkfgo.assxqx4;

import android.content.Context;

import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class AirpushMoPubInterstitial extends CustomEventInterstitial {

	public AirpushMoPubInterstitial() {
	}

	@Override
	protected void loadInterstitial(Context context, CustomEventInterstitialListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
		listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
	}

	@Override
	protected void showInterstitial() {
	}

	@Override
	protected void onInvalidate() {
	}
}
