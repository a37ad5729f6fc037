package com.garretia.photobackgroundchanger;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs a failed AdMob native express ad of NewClass.
 */
public class NativeExpressAdListener extends AdListener {

	NewClass activity;

	public NativeExpressAdListener(NewClass activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.e("NativeExpressAd", "Failed to load: " + errorCode);
	}
}
