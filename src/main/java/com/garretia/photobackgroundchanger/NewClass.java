/*
 * Shows a saved image whose file path arrives in the launching Intent's ss extra, with ads placed
 * around it. onCreate sets the layout, initializes the Mobile Ads SDK, inflates a native-ad unit
 * and starts a Facebook native ad, then starts an AdMob interstitial and wires the add and share
 * buttons to listener classes. bindNativeAd fills the inflated unit from a loaded NativeAd and
 * sizes its media view. The interstitial is shown, if loaded, when the user presses Back.
 */
package com.garretia.photobackgroundchanger;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.File;

public class NewClass extends Activity {

    RelativeLayout contentLayout;

    String imagePath;
    ImageView photoView, addButton, shareButton;
    private RelativeLayout adContainer;

    LinearLayout adUnitView;

    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    static boolean isActive = false;

    private InterstitialAd facebookInterstitial;
    NativeAd nativeAd;
  NativeExpressAdView nativeExpressAdView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_class);
        // The Intent must carry extras with a non-null ss path; otherwise getString or new File
        // throws here.
        Bundle extras = getIntent().getExtras();
        imagePath = extras.getString("ss");
    
   nativeExpressAdView = (NativeExpressAdView) findViewById(R.id.adView_nat);
        // The SDK is initialized before any of the AdMob requests below are sent.
        MobileAds.initialize(this.getApplicationContext(), "YOUR_ADMOB_APP_ID");
       loadNativeAd();
        photoView = (ImageView) findViewById(R.id.image);
        addButton = (ImageView) findViewById(R.id.addNew);
        shareButton = (ImageView) findViewById(R.id.sharImg);

        // A missing file leaves the view empty; an existing file is decoded at full resolution.
        if (new File(imagePath).exists()) {
            photoView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }

        loadAdMobInterstitial();
        addButton.setOnClickListener(new AddClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
    }


    private void loadNativeAd() {
        adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        // Inflated with attachToRoot false so that the container's layout params are applied, then
        // attached explicitly by addView.
        adUnitView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ad_unit, adContainer, false);
        adContainer.addView(adUnitView);

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NewClassNativeAdListener(this));
        // MediaCacheFlag.ALL asks the SDK to pre-cache all of the ad's media as part of the load.
        nativeAd.loadAd(NativeAd.MediaCacheFlag.ALL);
    }

    /**
     * Loads a native express ad into the view found in onCreate, so it must run after onCreate.
     */
    final void loadNativeExpressAd() {
        nativeExpressAdView.setAdListener(new NativeExpressAdListener(this));
        // Start loading the ad.
        nativeExpressAdView.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Replaces any earlier AdMob interstitial; the listener is attached after the request is sent.
     */
    public void loadAdMobInterstitial() {
        try {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

            AdRequest adRequest = new AdRequest.Builder().build();
            adMobInterstitial.loadAd(adRequest);
        } catch (Exception e) {
        }
        adMobInterstitial.setAdListener(new NewClassInterstitialListener(this));
    }
    private AdChoicesView adChoicesView;
    /**
     * Fills the inflated unit v from a loaded native ad and makes v clickable for that ad. All
     * views are looked up inside v, so v must be the ad_unit layout.
     */
    public void bindNativeAd(NativeAd nativead, View v, Context context) {
        LinearLayout adUnit = (LinearLayout) v.findViewById(R.id.ad_unit);
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = (ImageView) v.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) v.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) v.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = (Button) v.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setBackgroundResource(R.drawable.btn);
        RelativeLayout rel = (RelativeLayout) v.findViewById(R.id.media);
        // Set the Text.
        adUnit.setVisibility(View.VISIBLE);
        nativeAdCallToAction.setText(nativead.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativead.getAdTitle());

        // Download and display the ad icon.
        NativeAd.downloadAndDisplayImage(nativead.getAdIcon(), nativeAdIcon);

        // Download and display the cover image.
        NativeAd.Image adCoverImage = nativead.getAdCoverImage();
        int width = adCoverImage.getWidth(); // get the image width
        int height = adCoverImage.getHeight();
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();

        // Get the width to fit the media into
        int screenWidth;

        // First check if view has been initialized
        if (v.getWidth() > 0) {
            // Before layout, v reports a width of 0, so the full screen width is used instead.
            screenWidth = v.getWidth();
        } else {
            screenWidth = displaymetrics.widthPixels;
        }

        // Height scaled to the chosen width
        double percentHeight = ((double) screenWidth / width) * height;

        // Set media to new height, at most a third of the screen height
        nativeAdMedia.setLayoutParams((new LinearLayout.LayoutParams(screenWidth, Math.min((int) percentHeight, displaymetrics.heightPixels / 3))));

        // Finally, set the cover image into the mediaView.
        nativeAdMedia.setNativeAd(nativead);

        // Create the AdChoicesView.
        if (adChoicesView == null) { // Only add the adChoicesView once!
            adChoicesView = new AdChoicesView(NewClass.this, nativead);
            nativeAdMedia.addView(adChoicesView);
        }

        // Registers the whole unit, so taps anywhere in it count as ad clicks, and the SDK tracks
        // its impressions.
        nativead.registerViewForInteraction(v);
    }
    public void showAdMobInterstitial() {
        // Show the ad if it's ready.
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }

    }

    public void showInterstitialThenClose() {
        showAdMobInterstitial();
    }
    
   
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, so the interstitial, if loaded, appears
        // as the screen closes.
        super.onBackPressed();

        showInterstitialThenClose();
    }

    @Override
    protected void onDestroy() {
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        // Releases the native ad, its listener and its registered view.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();

    }


}
