// Stand-in for MoPub's CustomEventBanner: the base a network adapter extends to load banners; it serves no ads.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class CustomEventBanner {

	public interface CustomEventBannerListener {
		void onBannerLoaded(View bannerView);
		void onBannerFailed(MoPubErrorCode errorCode);
		void onBannerClicked();
	}

	protected abstract void loadBanner(Context context, CustomEventBannerListener listener, Map<String, Object> localExtras, Map<String, String> serverExtras);

	protected abstract void onInvalidate();
}
