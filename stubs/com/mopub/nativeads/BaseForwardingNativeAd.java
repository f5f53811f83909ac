// Stand-in for MoPub's BaseForwardingNativeAd: holds a native ad's fields and counts impressions and clicks; it serves no ads.
package com.mopub.nativeads;

import android.view.View;

public abstract class BaseForwardingNativeAd {

	private String title;
	private String text;
	private String iconImageUrl;
	private Double starRating;
	private int impressionCount;
	private int clickCount;

	protected final void setTitle(String title) {
		this.title = title;
	}

	protected final void setText(String text) {
		this.text = text;
	}

	protected final void setIconImageUrl(String iconImageUrl) {
		this.iconImageUrl = iconImageUrl;
	}

	protected final void setStarRating(Double starRating) {
		this.starRating = starRating;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getIconImageUrl() {
		return iconImageUrl;
	}

	public Double getStarRating() {
		return starRating;
	}

	public void recordImpression() {
		impressionCount++;
	}

	public void handleClick(View view) {
		clickCount++;
	}

	public int getImpressionCount() {
		return impressionCount;
	}

	public int getClickCount() {
		return clickCount;
	}
}
