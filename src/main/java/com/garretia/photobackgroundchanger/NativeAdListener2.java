package com.garretia.photobackgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Fills NewClass's ad unit with the Facebook native ad, or loads the AdMob native express ad
 * when it fails.
 */
public class NativeAdListener2 extends BannerAdListener {

	NewClass activity;

	public NativeAdListener2(NewClass activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		activity.loadNativeExpressAd();
	}

	@Override
	public void onAdLoaded(Ad ad) {
		activity.bindNativeAd(activity.nativeAd, activity.adUnitView, activity);
	}
}
