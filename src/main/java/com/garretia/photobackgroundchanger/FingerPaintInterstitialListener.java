package com.garretia.photobackgroundchanger;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the editor's next AdMob interstitial once one is closed.
 */
public class FingerPaintInterstitialListener extends AdListener {

	FingerPaint fingerPaint;

	public FingerPaintInterstitialListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	@Override
	public void onAdClosed() {
		fingerPaint.loadInterstitial();
	}
}
