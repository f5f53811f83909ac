// Stand-in for MobileCore's CallbackResponse: told how an interstitial was closed; it serves no ads.
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE { INTERSTITIAL_CLOSE, INTERSTITIAL_BACK }

	void onConfirmation(TYPE type);
}
