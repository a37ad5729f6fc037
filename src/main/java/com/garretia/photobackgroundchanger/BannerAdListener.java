package com.garretia.photobackgroundchanger;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Logs a screen's Facebook ad errors; the other Facebook ad listeners extend it.
 */
public class BannerAdListener implements AdListener {

	public BannerAdListener(Activity activity) {
	}

	@Override
	public void onError(Ad ad, AdError error) {
		Log.e("FacebookAd", "Ad error: " + error.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {

	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
