/*
 * Exposes an imported interstitial adapter under this package's class name.
 */
package com.mopub.mobileads;

import com.yrkfgo.assxqx4.AirpushMoPubInterstitial;

public class AirpushInterstitial extends AirpushMoPubInterstitial {
	
	
	
}
