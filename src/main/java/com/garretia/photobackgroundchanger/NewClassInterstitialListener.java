package com.garretia.photobackgroundchanger;

import com.google.android.gms.ads.AdListener;

/**
 * Requests NewClass's next AdMob interstitial once one is closed.
 */
public class NewClassInterstitialListener extends AdListener {

	NewClass activity;

	public NewClassInterstitialListener(NewClass activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAdMobInterstitial();
	}
}
