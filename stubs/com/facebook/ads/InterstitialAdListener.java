// Stand-in for the Facebook Audience Network class InterstitialAdListener, which cannot run here.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
