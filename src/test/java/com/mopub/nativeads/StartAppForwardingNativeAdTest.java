/*
 * Checks that the native-ad wrapper copies title, text, icon address and rating from the StartApp
 * details, and forwards each impression and click once: one impression and two clicks are counted
 * on both sides.
 */
package com.mopub.nativeads;

import static org.junit.Assert.assertEquals;

import com.startapp.android.publish.nativead.NativeAdDetails;

import org.junit.Test;

public class StartAppForwardingNativeAdTest {

	@Test
	public void mapsTheStartAppAdAndForwardsImpressionsAndClicks() {
		NativeAdDetails details = new NativeAdDetails("Thug Life", "Put it on", "http://img/icon.png", 4.5f);
		// A null context is enough here because only mapping and counting are exercised.
		StartAppForwardingNativeAd ad = new StartAppForwardingNativeAd(details, null);
		assertEquals("Thug Life", ad.getTitle());
		assertEquals("Put it on", ad.getText());
		assertEquals("http://img/icon.png", ad.getIconImageUrl());
		assertEquals(4.5, ad.getStarRating(), 0);

		ad.recordImpression();
		ad.handleClick(null);
		ad.handleClick(null);
		assertEquals(1, ad.getImpressionCount());
		assertEquals(1, details.getImpressionsSent());
		assertEquals(2, ad.getClickCount());
		assertEquals(2, details.getClicksSent());
	}
}
