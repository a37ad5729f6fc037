package com.garretia.photobackgroundchanger;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the next AdMob interstitial of the home or final screen once one is closed.
 */
public class AdMobInterstitialListener extends AdListener {

	HomeActivity home;
	FinalActivity finalActivity;

	public AdMobInterstitialListener(HomeActivity home) {
		this.home = home;
	}

	public AdMobInterstitialListener(FinalActivity finalActivity) {
		this.finalActivity = finalActivity;
	}

	@Override
	public void onAdClosed() {
		if (home != null) {
			home.loadAdMobInterstitial();
		} else {
			finalActivity.loadAdMobInterstitial();
		}
	}
}
