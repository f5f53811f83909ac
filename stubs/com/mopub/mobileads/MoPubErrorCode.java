// Stand-in for MoPub's MoPubErrorCode: the reasons an adapter gives when it has no ad; it serves no ads.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NETWORK_NO_FILL,
	INTERNAL_ERROR,
	ADAPTER_CONFIGURATION_ERROR
}
