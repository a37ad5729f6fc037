package com.garretia.photobackgroundchanger;

/**
 * Logs the editor's Facebook banner errors.
 */
public class FacebookBannerListener2 extends BannerAdListener {

	public FacebookBannerListener2(FingerPaint fingerPaint) {
		super(fingerPaint);
	}
}
