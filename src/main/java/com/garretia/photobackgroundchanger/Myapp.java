/*
 * Application class on MultiDexApplication that owns one AdMob interstitial for the process.
 * createInterstitial must run before requestAd, isAdLoaded or showAd, because each of those uses
 * adMobInterstitial, which starts out null. Each call to createInterstitial replaces the previous
 * ad.
 */
package com.garretia.photobackgroundchanger;

import android.support.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Myapp extends MultiDexApplication {
	static String firstAdId = null;
	static String secondAdId = null;
	static String thirdAdId = null;
	static boolean adLoading=false;
	static boolean adShown = false;
	public InterstitialAd adMobInterstitial;
	public void createInterstitial(){
		 adMobInterstitial = new InterstitialAd(this);
		 adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
	}
	
	public void requestAd(){
		AdRequest adRequest = new AdRequest.Builder()
		.build();
        adMobInterstitial.loadAd(adRequest);
	}
	
	public boolean isAdLoaded(){
		return adMobInterstitial.isLoaded();
	}
	
	public void showAd(){
		adMobInterstitial.show();
	}
	
	@Override
	public void onCreate() {
	        // Preload the AsyncTask class
	        try {
	            // forName initialises AsyncTask on the main thread before the rest of start-up;
	            // any failure is ignored.
	            Class.forName("android.os.AsyncTask");
	        } catch (Throwable ignore) {}
		super.onCreate();
	}
}
