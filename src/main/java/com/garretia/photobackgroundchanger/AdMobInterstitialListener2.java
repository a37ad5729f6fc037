package com.garretia.photobackgroundchanger;

import com.google.android.gms.ads.AdListener;

/**
 * Requests NewClass's next AdMob interstitial once one is closed.
 */
public class AdMobInterstitialListener2 extends AdListener {

	NewClass activity;

	public AdMobInterstitialListener2(NewClass activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAdMobInterstitial();
	}
}
