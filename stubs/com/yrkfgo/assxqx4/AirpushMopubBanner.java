// Stand-in for Airpush's MoPub banner adapter: with no Airpush server every load ends in NETWORK_NO_FILL; it serves no ads.
package com.yrkfgo.assxqx4;

import android.content.Context;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class AirpushMopubBanner extends CustomEventBanner {

	public AirpushMopubBanner() {
	}

	@Override
	protected void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
		listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
	}

	@Override
	protected void onInvalidate() {
	}
}
