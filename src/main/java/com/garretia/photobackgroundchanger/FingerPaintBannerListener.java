package com.garretia.photobackgroundchanger;

/**
 * Logs the editor's Facebook banner errors.
 */
public class FingerPaintBannerListener extends BannerAdListener {

	public FingerPaintBannerListener(FingerPaint fingerPaint) {
		super(fingerPaint);
	}
}
