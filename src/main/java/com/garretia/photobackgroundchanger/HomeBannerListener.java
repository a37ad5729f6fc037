package com.garretia.photobackgroundchanger;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * When the home screen's Facebook banner fails, the AdMob banner is loaded instead.
 */
public class HomeBannerListener extends BannerAdListener {

	HomeActivity home;

	public HomeBannerListener(HomeActivity home) {
		super(home);
		this.home = home;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		home.googleBannerView = (AdView) home.findViewById(R.id.adView);
		home.googleBannerView.loadAd(new AdRequest.Builder().build());
	}
}
