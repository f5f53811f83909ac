// Stand-in for StartApp's NativeAdDetails: a native ad built from given values whose impressions and clicks are only counted; it serves no ads.
package com.startapp.android.publish.nativead;

import android.content.Context;

public class NativeAdDetails {

	private final String title;
	private final String description;
	private final String imageUrl;
	private final float rating;
	private int impressionsSent;
	private int clicksSent;

	public NativeAdDetails(String title, String description, String imageUrl, float rating) {
		this.title = title;
		this.description = description;
		this.imageUrl = imageUrl;
		this.rating = rating;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public float getRating() {
		return rating;
	}

	public void sendImpression(Context context) {
		impressionsSent++;
	}

	public void sendClick(Context context) {
		clicksSent++;
	}

	public int getImpressionsSent() {
		return impressionsSent;
	}

	public int getClicksSent() {
		return clicksSent;
	}
}
