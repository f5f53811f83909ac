/*
 * Wraps one native ad's details for MoPub. The constructor copies the title, description, image
 * URL (used as the icon) and rating into the base class. Impressions and clicks run the base
 * handling first, then report back through the details object with the stored context.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import com.startapp.android.publish.nativead.NativeAdDetails;

public class StartAppForwardingNativeAd extends BaseForwardingNativeAd {

    private NativeAdDetails adDetails;
    private Context context;

    public StartAppForwardingNativeAd(NativeAdDetails adDetails, Context context) {
        this.adDetails = adDetails;
        this.context = context;
        setTitle(adDetails.getTitle());
        setText(adDetails.getDescription());
        setIconImageUrl(adDetails.getImageUrl());
        setStarRating((double)adDetails.getRating());
    }

    @Override
    public void recordImpression() {
        super.recordImpression();
        adDetails.sendImpression(context);
    }

    @Override
    public void handleClick(View view) {
        super.handleClick(view);
        adDetails.sendClick(context);
    }
}
