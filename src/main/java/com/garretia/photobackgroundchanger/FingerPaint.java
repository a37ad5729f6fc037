/*
 * Builds a full-screen painting screen in code and runs two interstitial ad sources side by side.
 * onCreate calls buildLayout, which stacks a PaintView above a five-button toolbar, lays a hint
 * image over both, and wires the buttons to listener classes that each receive this activity.
 * onCreate then starts loading one Facebook and one AdMob interstitial. The Facebook callbacks on
 * this class keep facebookAdLoaded current, and showInterstitialAd reads that flag to choose which
 * loaded ad to show. The bitmaps and isRunning are static, so other code can reach them without a
 * reference to the activity.
 */
package com.garretia.photobackgroundchanger;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

@SuppressLint("InlinedApi")
public class FingerPaint extends Activity implements InterstitialAdListener {
	
	/**
	 * Static, so the three bitmaps are shared by every instance and outlive any single activity.
	 */
	static Bitmap overlayBitmap;
	static Bitmap previewBitmap;
	static Bitmap backgroundBitmap;
	String imagePath;
	/**
	 * Class-wide flag; onBackPressed sets it to false.
	 */
	static boolean isRunning = false;
	int strokeWidth = 30;
	
	
	PaintView paintView;
	ArrayList undoStack = new ArrayList();
	ArrayList redoStack = new ArrayList();
	
	
	boolean isPainting = false;
	SeekBar sizeSeekBar;
	int eraserSize = 25;
	float offsetX = 0;
	float offsetY = 0;
	float maxStroke = 80;
	int brushColor = Color.RED;
	boolean isDrawing = false;
	

	
	ImageView maskImage;
	ImageView hintImage;
	  Button undoButton, redoButton, resetButton, optionButton, sizeButton;
	  SharedPreferences prefs;
        private com.facebook.ads.InterstitialAd facebookInterstitial;
        SharedPreferences defaultPrefs;
   
    
    RelativeLayout mainLayout, rootLayout;
    LinearLayout paintContainer, toolbarLayout;
    LinearLayout.LayoutParams buttonLayoutParams;
    com.google.android.gms.ads.AdView adMobBanner;
   
    
    InterstitialAd adMobInterstitial;

    /**
     * Set by onAdLoaded and cleared by onError or a show. showInterstitialAd uses it to choose between the
     * Facebook and AdMob interstitials.
     */
    Boolean facebookAdLoaded = false;
    

    
    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;
    
       
    /**
     * Creates a new Facebook interstitial on the application context, registers this activity as
     * its listener and starts loading; onAdLoaded or onError later sets facebookAdLoaded.
     */
    private void loadFacebookInterstitial() {
        // Instantiate an InterstitialAd object.
    facebookInterstitial = new com.facebook.ads.InterstitialAd(FingerPaint.this.getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        facebookInterstitial.setAdListener(this);

        // Initiate the request to load the ad.
        facebookInterstitial.loadAd();
    }
	
	/**
	 * Builds the whole view tree in code rather than from a layout resource. Each stage sits in
	 * its own try block, so a failure in one stage is printed or ignored and the next stage still
	 * runs; the outer try catches whatever the inner blocks do not.
	 */
	@SuppressLint("InlinedApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void buildLayout(){
	try{	
		 undoButton = new Button(FingerPaint.this);
	  	redoButton = new Button(FingerPaint.this);
	  	resetButton = new Button(FingerPaint.this);
	  	
	  	optionButton = new Button(FingerPaint.this);
	  	sizeButton = new Button(FingerPaint.this);
	  	mainLayout =  new RelativeLayout(FingerPaint.this);
		mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	  	paintContainer = new LinearLayout(FingerPaint.this);
	  	paintContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	  	paintContainer.setOrientation(LinearLayout.VERTICAL);
	  	toolbarLayout = new LinearLayout(FingerPaint.this);
		// The screen size bucket sets the toolbar height and the square button size, in pixels.
		// For example, NORMAL gives a 120 px toolbar with 120x120 buttons, and XLARGE gives 165 px
		// with 160x160.
		switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
	    case Configuration.SCREENLAYOUT_SIZE_SMALL:
			
	    	toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 80));
			buttonLayoutParams = new LinearLayout.LayoutParams(30,30, 1.0f);
			buttonLayoutParams.setMargins(5, 5, 5, 5);
	        break;
	    case Configuration.SCREENLAYOUT_SIZE_NORMAL:
	    default:
	        //other screen size or not set: as NORMAL
	    	toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120));
			// All five buttons share this one params object. Its weight of 1 splits leftover
			// toolbar width equally: on a 1080 px toolbar, each 120 px button plus 10 px of
			// margins takes 130, leaving 1080 - 650 = 430, so each button grows by 86 to 206 px
			// wide.
			buttonLayoutParams = new LinearLayout.LayoutParams(120, 120, 1.0f);
			buttonLayoutParams.setMargins(5, 5, 5, 5);
	        break;
	    case Configuration.SCREENLAYOUT_SIZE_LARGE:
			
	    	toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 120));
			// LARGE buttons are 100x100, smaller than NORMAL's, although the toolbar height is the
			// same 120 px.
			buttonLayoutParams = new LinearLayout.LayoutParams(100, 100, 1.0f);
			buttonLayoutParams.setMargins(5, 5, 5, 5);
	        break;
	    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
	    	toolbarLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 165));
			buttonLayoutParams = new LinearLayout.LayoutParams(160, 160, 1.0f);
			buttonLayoutParams.setMargins(5, 5, 5, 5);
	      break;
		}
		
		    toolbarLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			undoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.undu));
			
			undoButton.setLayoutParams(buttonLayoutParams);
			
			redoButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.redu));
			redoButton.setLayoutParams(buttonLayoutParams);
			resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rest));
			resetButton.setLayoutParams(buttonLayoutParams);
			
			optionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.kk));
			optionButton.setLayoutParams(buttonLayoutParams);
			
			sizeButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.sze));
			sizeButton.setLayoutParams(buttonLayoutParams);
			// The order of addView sets the order from left to right: undo, redo, reset, option,
			// size.
			toolbarLayout.addView(undoButton);
			toolbarLayout.addView(redoButton);
			toolbarLayout.addView(resetButton);
			toolbarLayout.addView(optionButton);
			toolbarLayout.addView(sizeButton);
			
		  try{
	  	paintView = new PaintView(FingerPaint.this, FingerPaint.this,
				brushColor);
	  
	     	
		paintView.setDrawingCacheEnabled(true);
		// Measuring with UNSPECIFIED specs and then laying out at the measured size gives the view
		// a size before its drawing cache is built. The layout params set afterward take over once
		// the view joins the real layout.
		paintView.measure(
		        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 
		        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); 
		paintView.layout(0, 0, paintView.getMeasuredWidth(), paintView.getMeasuredHeight());
	 
		paintView.buildDrawingCache(true);
		// In the vertical container the toolbar has a fixed height and no weight, so weight 1
		// gives the paint view all the remaining height.
		paintView.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1.0f));

		hintImage = new ImageView(getApplicationContext());
		hintImage.setScaleType(ScaleType.FIT_XY);
		hintImage.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT,android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
		// The hint overlay stays hidden unless Splash.showHint is true.
		if(Splash.showHint == false){
			hintImage.setVisibility(View.GONE);
		}
		hintImage.setImageDrawable(getResources().getDrawable(R.drawable.hint));
		hintImage.setOnTouchListener(new HintTouchListener(this)); 
           }
	  catch(Exception e){
		  e.printStackTrace();
	  }
		  try{
		// The paint view goes in before the toolbar, so the toolbar sits at the bottom. The hint
		// image is added to the RelativeLayout last, so it draws over both. If the previous block
		// left paintView or hintImage null, addView throws and setContentView is skipped.
		paintContainer.addView(paintView);
		paintContainer.addView(toolbarLayout);
		mainLayout.addView(paintContainer);
	    mainLayout.addView(hintImage);
		setContentView(mainLayout);
		  }
		  catch(Exception e){
			  e.printStackTrace();
		  }
			try{ undoButton.setOnClickListener(new UndoClickListener(FingerPaint.this));
			redoButton.setOnClickListener(new RedoClickListener(FingerPaint.this));
			resetButton.setOnClickListener(new ResetClickListener(FingerPaint.this));}
			catch(Exception e){
			  
		  }
 // Activity-private preferences, separate from the default preferences that onCreate reads into
 // defaultPrefs.
 prefs = getPreferences(MODE_PRIVATE);	
			
			sizeButton.setOnClickListener(new SaveClickListener(FingerPaint.this));
			
			
			optionButton.setOnClickListener(new OptionClickListener(FingerPaint.this));	
			
			
			
		}
				
		
		 catch(Exception e){
			  e.printStackTrace();
		  }
		 
	}

    
	/**
	 * Replaces any earlier AdMob interstitial with a new one and starts loading it; the listener
	 * is attached after the request is sent.
	 */
	public void loadInterstitial() {
		  try {
		adMobInterstitial = new InterstitialAd(FingerPaint.this);
      adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

  		AdRequest adRequest = new AdRequest.Builder().build();
  		adMobInterstitial.loadAd(adRequest);	
		  }
		  catch (Exception e) {
		}

		adMobInterstitial.setAdListener(new FingerPaintInterstitialListener(FingerPaint.this));
	}
	public void showInterstitial() {
		  
		  if (adMobInterstitial.isLoaded()) {
			   	  adMobInterstitial.show();
			  }
		}
	
	 /**
	  * Prefers the Facebook interstitial when onAdLoaded has flagged one. Otherwise it falls back
	  * to showInterstitial, which shows the AdMob ad only if that ad has finished loading, so a
	  * call with neither ad ready shows nothing.
	  */
	 public void showInterstitialAd(){
	  if(facebookAdLoaded){
		  facebookInterstitial.show();
		  // A shown ad is spent: later requests fall back to AdMob.
		  facebookAdLoaded = false;
	  }
	  else{
		  showInterstitial();
	  }
		  
	  }

    
	@Override
	public void onAdClicked(Ad arg0) {

	}

	@Override
	public void onAdLoaded(Ad arg0) {
		 facebookAdLoaded = true;
		 
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Cleared after super.onBackPressed, so the static flag reads false once the user leaves
		// with Back.
		isRunning = false;
		

	}

	AdView facebookBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The layout is built first because the banner code below adds its view to mainLayout.
		super.onCreate(savedInstanceState);
		try{
		buildLayout();
		}
		catch(Exception e){
			
		}
		
try{
		 defaultPrefs = PreferenceManager
			.getDefaultSharedPreferences(getApplicationContext());

	int a  = Splash.h;
	      if(a>=1){
			a--;
			
			
	      }
		
	
	}
	catch(Exception e){}
 
 		try{
  // Both interstitials start loading up front, so showInterstitialAd can show whichever one is
  // ready. The banner code below runs only if one of these two calls throws.
  loadFacebookInterstitial();
  loadInterstitial();
}
catch(Exception e){
try{
	// A 50-high Facebook banner pinned to the bottom of mainLayout, drawn over the screen's lower
	// edge. If this also throws, an AdMob banner looked up by R.id.adView is tried next.
	facebookBanner = new AdView(FingerPaint.this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

      mainLayout.addView(facebookBanner, params);
			facebookBanner.setAdListener(new FingerPaintBannerListener(FingerPaint.this));

			facebookBanner.loadAd();	
      }
      catch(Exception est){
    	  est.printStackTrace();
    	      try {
      			adMobBanner = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
      			AdRequest adRequest = new AdRequest.Builder().build();
      			    	      			
      			// Start loading the ad in the background.
      			adMobBanner.loadAd(adRequest);	} catch (Exception e2) {
					e2.printStackTrace();
				}

      }

}

	    }




	@Override
	protected void onDestroy() {
		// Null when creating the Facebook interstitial failed inside onCreate's try block.
		if (facebookInterstitial != null) {
		      facebookInterstitial.destroy();
		    }
		super.onDestroy();
	
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		// A failed load must clear the flag, so that showInterstitialAd falls back to AdMob rather
		// than showing an unloaded Facebook ad.
		facebookAdLoaded = false;
	}

	

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		

	}


	@Override
	public void onInterstitialDismissed(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
	}
	
	
}
