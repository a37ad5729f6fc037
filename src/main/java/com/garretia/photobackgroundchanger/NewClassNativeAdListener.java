package com.garretia.photobackgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Fills NewClass's ad unit with the Facebook native ad, or loads the AdMob native express ad
 * when it fails.
 */
public class NewClassNativeAdListener extends BannerAdListener {

	NewClass activity;

	public NewClassNativeAdListener(NewClass activity) {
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
