// Stand-in for MobileCore's AdUnitEventListener: told when an ad unit becomes ready or not; it serves no ads.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {

	enum EVENT_TYPE { AD_UNIT_READY, AD_UNIT_NOT_READY }

	void onAdUnitEvent(MobileCore.AD_UNITS adUnit, EVENT_TYPE eventType);
}
