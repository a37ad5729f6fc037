package com.garretia.photobackgroundchanger;

import com.facebook.ads.Ad;

/**
 * Fills the home screen's ad unit once the Facebook native ad has loaded.
 */
public class NativeAdLoadListener extends BannerAdListener {

	HomeActivity home;

	public NativeAdLoadListener(HomeActivity home) {
		super(home);
		this.home = home;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		home.bindNativeAd(home.nativeAd, home.nativeAdView, home);
	}
}
