/*
 * Exposes an imported banner adapter under this package's class name.
 */
package com.mopub.mobileads;

import com.yrkfgo.assxqx4.AirpushMopubBanner;

public class AirpushBanner extends AirpushMopubBanner
{}
