// Stand-in for the Facebook Audience Network AdView: an empty banner view; it serves no ads.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

	public AdView(Context context) {
		super(context);
	}
}
