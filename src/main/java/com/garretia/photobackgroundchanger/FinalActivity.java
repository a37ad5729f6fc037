/*
 * Edits and exports a composed photo. The source bitmap comes from FingerPaint.previewBitmap and
 * is shown in the main image view; a gallery photo returned under request code 1 is scaled and
 * placed in the background view. Each effect method reads sourceBitmap pixel by pixel and writes a
 * new bitmap into one of the static fields. captureViewBitmap turns a view into a bitmap, and
 * saveBitmapToFile writes a bitmap as a JPEG on external storage. Button and touch handling is in
 * listener classes built with this activity, and the ads load in onCreate, where the Facebook
 * banner falls back to an AdMob banner if its setup throws.
 */
package com.garretia.photobackgroundchanger;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garretia.photobackgroundchanger.json.FullScreenAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class FinalActivity extends Activity implements InterstitialAdListener{

	/**
	 * Static, so every instance shares the value and it survives recreation of the activity within
	 * the same process.
	 */
	public static int effectIndex = 0;
	SharedPreferences prefs, backupPrefs;
	ImageView loadEffectsButton;
	ImageView backgroundImage;
	static ProgressDialog progressDialog;
	int currentIndex;
	TextView editText; 
	static boolean adsEnabled = false;
	
	/**
	 * Outputs of the effect methods, one per effect. Because they are static they outlive this
	 * instance, and each keeps its last result until the matching method runs again.
	 */
	static Bitmap invertedBitmap;
	static Bitmap grayBitmap;
	static Bitmap sepiaBitmap;
	static Bitmap redBitmap; 
	static Bitmap blueBitmap;
	static Bitmap brightBitmap;
	static Bitmap contrastBitmap;
	static Bitmap gammaBitmap;
	
	ImageView opacityButton, effectButton, saveButton, shareButton, effectIconI, effectIconJ, effectIconK, effectIconL,
	effectIconM, effectIconN, effectIconO, effectIconP, effectIconQ, effectIconR, imageN, imageO, imageP, imageQ, imageR,
	imageS, imageT, imageU, imageV;
	private SharedPreferences activityPrefs;
	ImageView mainImage, foregroundImage;
	/**
	 * sourceBitmap is the input of every effect method and is set in onCreate before any of them
	 * can run; pickedBitmap holds the gallery photo after onActivityResult.
	 */
	Bitmap sourceBitmap, cachedBitmap, pickedBitmap;
	Context appContext;
	FrameLayout rootLayout, opacityLayout;
	Bundle extras;
	SeekBar opacitySeekBar;
	HorizontalScrollView effectScrollOne, effectScrollTwo, effectScrollThree;
	String savedPath;
	private com.facebook.ads.InterstitialAd facebookInterstitial;
	AdView adMobBanner;
	InterstitialAd adMobInterstitial;
	com.facebook.ads.AdView facebookBanner;

	/**
	 * The listener is this activity, so onAdLoaded and onError set adLoaded, which
	 * showInterstitialAd checks before showing.
	 */
	private void loadFacebookInterstitial(){
		facebookInterstitial = new com.facebook.ads.InterstitialAd(this.getApplicationContext(), "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
		facebookInterstitial.setAdListener(this);
		facebookInterstitial.loadAd();
	}

	private void openFullScreenAd(){
		Intent i = new Intent(getApplicationContext(), FullScreenAd.class);
		startActivity(i);
	}

	// Scales the bitmap so that its longer side is maxResolution, keeping its aspect ratio
	public Bitmap scaleBitmap(Bitmap bm, int maxResolution){
		// Example: 1000x500 gives ratio 2 and becomes 640x320, and 500x1000 gives ratio 0.5 and
		// becomes 320x640. A square image takes the else branch and becomes 640x640. Smaller
		// images are enlarged too, since the longer side is always set to maxResolution.
		int width = bm.getWidth();
		int height = bm.getHeight();
		int newWidth = width;
		int newHeight = height;
		float ratio = (float)width/height;

		if (ratio > 1){
			newWidth = maxResolution;
			newHeight = (int)(newWidth / ratio);	
		}
		else{
			newHeight = maxResolution;
			newWidth = (int)(newHeight * ratio);	
		}
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	// BITMAP CAPTURE
	public Bitmap captureViewBitmap(View view){

		// Returns null if the drawing cache cannot be enabled or both bitmap creations run out of
		// memory, so callers must handle null.
		Bitmap returnedBitmap = null;
		try{
			view.setDrawingCacheEnabled(true);
			view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		}
		catch(Exception e){
			return returnedBitmap;
		}
		try{
			view.buildDrawingCache();
			try{
				// The bitmap is built from the cache before the finally block disables the cache.
				// After an OutOfMemoryError, garbage collection is requested and the creation is
				// retried once.
				returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}
			try{
				new BitmapDrawable(returnedBitmap);
			}catch(Exception e){

			}
		}
		catch(Exception t){	
		}
		finally{
			try{
				// Runs on every path after the cache was enabled, so the view does not keep its
				// drawing cache turned on after a capture.
				view.setDrawingCacheEnabled(false);
			}
			catch(Exception e){

			}
		}
		return returnedBitmap;
	}


	// Inverts the colors of the source bitmap
	public void invertColors() {
		// The output matches the source's size and config. If both allocations fail, the loop
		// writes into whatever invertedBitmap held before, and any exception ends the method
		// silently.
		try{
			try{
				invertedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					invertedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}

			int A, R, G, B;
			int pixelColor;

			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();

			// y runs over columns and x over rows, so getPixel(y, x) reads column y, row x, and
			// every pixel is visited once. Example: (10, 200, 255) becomes (245, 55, 0) with the
			// same alpha.
			for (int y = 0; y < width; y++) {
				for (int x = 0; x < height; x++) {

					// get one pixel color
					pixelColor = sourceBitmap.getPixel(y, x);

					// retrieve color of all channels
					A = Color.alpha(pixelColor);
					R = 255 - Color.red(pixelColor);
					G = 255 - Color.green(pixelColor);
					B = 255 - Color.blue(pixelColor);

					// set new pixel color to output bitmap
					invertedBitmap.setPixel(y, x, Color.argb(A, R, G, B));
				}
			}
		}catch(Exception e){

		}

	}

	/**
	 * Compresses bmp to JPEG at quality 40 in memory first. It then writes those bytes to a new
	 * file under the PhotoBackgroundChanger folder of external storage, named by the current time
	 * in milliseconds, and savedPath ends as that full file path.
	 */
	public void saveBitmapToFile(Bitmap bmp){

		try{
			ByteArrayOutputStream outstr = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.JPEG, 40, outstr);

			savedPath = Environment.getExternalStorageDirectory() + "/PhotoBackgroundChanger/";
			File dir = new File(savedPath);
			try{
				if(!dir.exists())
				{
					dir.mkdirs();
				}
			}catch(Exception e){

			}

			// An exception before this point leaves savedPath holding only the folder path. Every
			// exception is swallowed, so callers cannot tell whether the file was written.
			savedPath  = savedPath + String.valueOf(System.currentTimeMillis()) + ".jpeg";

			File file = new File(savedPath);

			if(file.exists()){
				file.delete(); 
			}

			file.createNewFile();
			FileOutputStream fileOutStr = new FileOutputStream(file);
			try{
				fileOutStr.write(outstr.toByteArray());
			}finally{
				fileOutStr.close();
			}
		}catch(Exception e){

		}

	}

	/**
	 * Unlike most effect methods this one has no try block, so an OutOfMemoryError or an exception
	 * reaches the caller.
	 */
	public void toGrayscale(){

		grayBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig()); 

		int A, R, G, B;
		int pixelColor;

		int height = sourceBitmap.getHeight();
		int width = sourceBitmap.getWidth();

		for (int y = 0; y < width; y++) {
			for (int x = 0; x < height; x++) {

				pixelColor = sourceBitmap.getPixel(y, x);

				A = Color.alpha(pixelColor);
				R = Color.red(pixelColor);
				G = Color.green(pixelColor);
				B = Color.blue(pixelColor);

				// The luma weights sum to 1, so the result stays in 0..255. Example: pure red
				// (255, 0, 0) gives 76 on all three channels.
				G = (int)((R * 0.299) + (G * 0.587) + (B * 0.114));

				grayBitmap.setPixel(y, x, Color.argb(A, G, G, G));
			}
		}
	}

	public void applySepia(){
		try{
			try{
				sepiaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					sepiaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}

			int A, R, G, B;
			int pixelColor;
			int depth, redDepth, greenDepth, blueDepth;

			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();


			for (int y = 0; y < width; y++) {
				for (int x = 0; x < height; x++) {

					pixelColor = sourceBitmap.getPixel(y, x);

					A = Color.alpha(pixelColor);
					R = Color.red(pixelColor);
					G = Color.green(pixelColor);
					B = Color.blue(pixelColor);


					// Sepia adds fixed offsets to the gray depth: about 16 to red, 32 to green and
					// 6 to blue. Example: (100, 100, 100) gives depth 100 and output (116, 132,
					// 106).
					depth = (int)((R * 0.3) + (G * 0.59) + (B * 0.11));

					redDepth = (int)(depth + 55 * 0.3);
					greenDepth = (int)(depth + 55 * 0.59);
					blueDepth = (int)(depth + 55 * 0.11);

					// Only the upper bound needs clamping, because depth and the offsets are never
					// negative.
					redDepth = redDepth > 255 ? 255 : redDepth;
					greenDepth = greenDepth > 255 ? 255 : greenDepth;
					blueDepth = blueDepth > 255 ? 255 : blueDepth;

					sepiaBitmap.setPixel(y, x, Color.argb(A, redDepth, greenDepth, blueDepth));

				}
			}
		}catch(Exception e){

		}

	}

	public void applyGamma(){
		try{
			try{
				gammaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					gammaBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}

			int A, R, G, B;
			int pixelColor;

			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();
			// Only the red table uses this value. Green and blue use the fixed exponents 1/0.59
			// and 1/0.11, so each channel darkens by a different amount.
			double gamma = 0.3;

			// lookup tables of the gamma corrected value per channel
			int[] gammaRed = new int[256];
			int[] gammaGreen = new int[256];
			int[] gammaBlue = new int[256];

			// The tables are built once per call, so the per-pixel work is three array lookups.
			// Example for red: i = 128 gives 255 * (128/255)^(1/0.3) + 0.5 ≈ 26, while 0 stays 0
			// and 255 stays 255.
			for(int i = 0; i < 256; i++){
				gammaRed[i] = Math.min(255, (int)((255.0 * Math.pow(i / 255.0, 1.0 / gamma)) + 0.5));
				gammaGreen[i] = Math.min(255, (int)((255.0 * Math.pow(i / 255.0, 1.0 / 0.59)) + 0.5));
				gammaBlue[i] = Math.min(255, (int)((255.0 * Math.pow(i / 255.0, 1.0 / 0.11)) + 0.5));
			}


			for (int y = 0; y < width; y++) {
				for (int x = 0; x < height; x++) {

					pixelColor = sourceBitmap.getPixel(y, x);

					A = Color.alpha(pixelColor);
					R = Color.red(pixelColor);
					G = Color.green(pixelColor);
					B = Color.blue(pixelColor);

					R = gammaRed[R];
					G = gammaGreen[G];
					B = gammaBlue[B];

					gammaBitmap.setPixel(y, x, Color.argb(A, R, G, B));
				}
			}
		}catch(Exception e){

		}
	}

	public void boostBlue(){

		blueBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());


		int A, R, G, B;
		int pixelColor;

		int height = sourceBitmap.getHeight();
		int width = sourceBitmap.getWidth();

		// Blue is multiplied by 1 + 47 = 48, so a blue of 0 stays 0, 5 becomes 240, and anything
		// from 6 up saturates to 255 (6 * 48 = 288). This method has no try block, so errors reach
		// the caller.
		int value = 47;


		double blue = 1.0 + value;

		for (int y = 0; y < width; y++) {
			for (int x = 0; x < height; x++) {

				pixelColor = sourceBitmap.getPixel(y, x);

				A = Color.alpha(pixelColor);
				R = Color.red(pixelColor);
				G = Color.green(pixelColor);
				B = Color.blue(pixelColor);

				B = (int)(B * blue);

				if (B > 255) {
					B = 255;
				}

				blueBitmap.setPixel(y, x, Color.argb(A, R, G, B));
			}
		}
	}

	public void applyContrast(){
		try{
			try{
				contrastBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					contrastBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}

			int A, R, G, B;
			int pixelColor;

			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();

			int value = 1;

			// With value 1 the factor is (101/100)^2 = 1.0201, a slight stretch around mid gray.
			// Example: red 200 maps to ((200/255 - 0.5) * 1.0201 + 0.5) * 255 ≈ 201.45, truncated
			// to 201.
			double contrast = Math.pow((100 + value) / 100.0, 2);

			for (int y = 0; y < width; y++) {
				for (int x = 0; x < height; x++) {

					pixelColor = sourceBitmap.getPixel(y, x);

					A = Color.alpha(pixelColor);
					R = Color.red(pixelColor);
					G = Color.green(pixelColor);
					B = Color.blue(pixelColor);

					// Clamping is needed even with this small factor, because 255 maps to about
					// 257 and 0 to about -2.
					R = (int)((((((R / 255.0) - 0.5) * contrast) + 0.5) * 255.0));
					if (R < 0) { R = 0; }
					else if (R > 255) { R = 255; }

					G = (int)(((((G / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (G < 0) { G = 0; }
					else if (G > 255) { G = 255; }

					B = (int)(((((B / 255.0) - 0.5) * contrast) + 0.5) * 255.0);
					if (B < 0) { B = 0; }
					else if (B > 255) { B = 255; }

					contrastBitmap.setPixel(y, x, Color.argb(A, R, G, B));
				}
			}

		}catch(Exception e){

		}

	}

	public void boostRed(){
		try{
			try{
				redBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					redBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}


			int A, R, G, B;
			int pixelColor;

			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();

			// Red is multiplied by 141, so any red of 2 or more becomes 255 and red 1 becomes 141.
			// Green, blue and alpha are copied unchanged.
			int value = 140;

			double red = 1.0 + value;

			for (int y = 0; y < width; y++) {
				for (int x = 0; x < height; x++) {

					pixelColor = sourceBitmap.getPixel(y, x);

					A = Color.alpha(pixelColor);
					R = Color.red(pixelColor);
					G = Color.green(pixelColor);
					B = Color.blue(pixelColor);

					R = (int)(R * red);

					if (R > 255) {
						R = 255;
					}

					redBitmap.setPixel(y, x, Color.argb(A, R, G, B));
				}
			}

		}catch(Exception e){

		}
	}

	public void boostBrightness(){
		try{
			try{
				brightBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
			}catch(OutOfMemoryError e){
				e.printStackTrace();
				System.gc();
				try{
					brightBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
				}catch(OutOfMemoryError b){
					b.printStackTrace();
				}
			}

			int A, R, G, B;
			int pixelColor;

			int height = sourceBitmap.getHeight();
			int width = sourceBitmap.getWidth();

			// Adds 110 to each channel and clamps. Example: 100 becomes 210, and anything from 146
			// up becomes 255; with a positive value the lower clamp never triggers.
			int value = 110;

			for (int y = 0; y < width; y++) {
				for (int x = 0; x < height; x++) {

					pixelColor = sourceBitmap.getPixel(y, x);

					A = Color.alpha(pixelColor);
					R = Color.red(pixelColor);
					G = Color.green(pixelColor);
					B = Color.blue(pixelColor);

					R = R + value;
					if (R > 255) { R = 255; } else if (R < 0) { R = 0; }

					G = G + value;
					if (G > 255) { G = 255; } else if (G < 0) { G = 0; }

					B = B + value;
					if (B > 255) { B = 255; } else if (B < 0) { B = 0; }

					brightBitmap.setPixel(y, x, Color.argb(A, R, G, B));
				}
			}

		}catch(Exception e){

		}
	}


	
	/**
	 * Does nothing until onAdLoaded has set adLoaded. onError clears the flag, so a failed load
	 * never reaches show().
	 */
	public void showInterstitialAd() {
		// Show the ad if it's ready
		if (adLoaded) {
			facebookInterstitial.show();
		}

	}


	@Override
	public void onInterstitialDismissed(Ad arg0) {
		// Interstitial dismissed callback
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		// Interstitial displayed callback
	}


	public void loadAdMobInterstitial(){


		try {
			adMobInterstitial = new InterstitialAd(this);
			adMobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");

			AdRequest adRequest = new AdRequest.Builder().build();

			adMobInterstitial.loadAd(adRequest);
		}
		catch (Exception e) {
		}

		// This call is outside the try, so if creating the ad threw, the exception here propagates
		// to the try in onCreate that calls this method.
		adMobInterstitial.setAdListener(new AdMobInterstitialListener(this));



	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request code 1, RESULT_OK and a non-null intent; anything else is ignored.
		if(requestCode==1 && data!=null && resultCode==RESULT_OK){

			try {

				// The picked URI is resolved to a file path through the MediaStore DATA column.
				// The cursor is closed even if reading the first row fails, and any exception in
				// this block returns without touching the background.
				Uri uri = data.getData();

				String[] filePath = { MediaStore.Images.Media.DATA };

				Cursor cursor = getContentResolver().query(uri, filePath, null, null, null);

				String photoPath;
				try{
					cursor.moveToFirst();

					photoPath = cursor.getString(cursor.getColumnIndex(filePath[0]));
				}finally{
					cursor.close();
				}

				final BitmapFactory.Options options = new BitmapFactory.Options();

				// Decoding is tried up to three times, with garbage collection requested after
				// each OutOfMemoryError; the third try drops the options object. If every try
				// fails, pickedBitmap keeps its previous value.
				try{
					pickedBitmap = BitmapFactory.decodeFile(photoPath, options);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					System.gc();
					try{
						pickedBitmap = BitmapFactory.decodeFile(photoPath, options);
					}catch(OutOfMemoryError b){
						b.printStackTrace();
						System.gc();
						try{
							pickedBitmap = BitmapFactory.decodeFile(photoPath);
						}catch(OutOfMemoryError r){
							r.printStackTrace();
							System.gc();
						}
					}
				}

			}catch (Exception e) {
				return;
			}
			try {
				// Longer side scaled to 640; a null bitmap throws here, the exception is swallowed and
				// pickedBitmap is left unchanged.
				pickedBitmap = scaleBitmap(pickedBitmap, 640);
			}catch (Exception e) {

			}
			try {
				// Removes any background drawable so that only the picked bitmap shows in this
				// view.
				backgroundImage.setBackgroundResource(0);
			}catch (Exception e) {

			}
			try {
				backgroundImage.setImageBitmap(pickedBitmap);
			}catch (Exception e) {

			}

		}
	}


	/**
	 * Created in onCreate, together with savedMatrix and the two points, before mainImage gets its
	 * touch listener.
	 */
	Matrix imageMatrix;

	int mode = 0;

	float scale = 1;

	PointF startPoint, midPoint;
	Matrix savedMatrix;
	/**
	 * Boxed Boolean that starts false; onAdLoaded sets it and onError clears it.
	 */
	Boolean adLoaded = false;

	boolean flagV = false, flagZ = false, flagAa = false, flagAb = false, flagAc = false;
	int opacity = 25;



	@Override
	public void onAdLoaded(Ad ad) {
		adLoaded = true;
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Ad error callback
		adLoaded = false;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad arg0) {

	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes this activity first, and FullScreenAd is then started on
		// top.
		super.onBackPressed();
		openFullScreenAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.lovelkt);
		}catch(Exception e){

		}

		// Wrapped so that an ad failure does not stop the screen from being set up. A Facebook
		// failure also skips the AdMob interstitial load.
		try{
			loadFacebookInterstitial();
			loadAdMobInterstitial();
		}catch(Exception e){

		}
		appContext = this.getApplicationContext();
		// This value is replaced by the later getPreferences call, so in the end prefs holds the
		// activity's own preferences.
		prefs = appContext.getSharedPreferences("onexmobile", Context.MODE_PRIVATE);
		rootLayout = (FrameLayout) findViewById(R.id.rl);
		shareButton = (ImageView) findViewById(R.id.sharebtn);
		opacityButton = (ImageView) findViewById(R.id.oopacity);
		saveButton = (ImageView) findViewById(R.id.savebtn);
		effectButton = (ImageView) findViewById(R.id.effectbtn);
		loadEffectsButton = (ImageView) findViewById(R.id.loadeffects);
		backgroundImage = (ImageView) findViewById(R.id.two2);
		activityPrefs = getPreferences(Context.MODE_PRIVATE);
		try{
			editText = (TextView) findViewById(R.id.editt);
			editText.setOnTouchListener(new EditText_Handle(this));
		}catch(Exception e){

		}

		opacityLayout = (FrameLayout) findViewById(R.id.opacity);
		prefs = getPreferences(Context.MODE_PRIVATE);
		opacityButton.setOnClickListener(new OpacityClickListener(this));

		shareButton.setOnClickListener(new ShareImageClickListener(this));

		loadEffectsButton.setOnClickListener(new LoadEffectsClickListener(this));

		saveButton.setOnClickListener(new SaveClickListener(this));

		effectButton.setOnClickListener(new EffectsClickListener(this));

		foregroundImage = (ImageView) findViewById(R.id.fg);

		extras = getIntent().getExtras();

		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Toast.makeText(FinalActivity.this, "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
		}

		// The source image is read from a static field of FingerPaint, so that screen must have
		// set it before this activity starts; every effect method reads sourceBitmap.
		sourceBitmap = FingerPaint.previewBitmap;

		mainImage = (ImageView) findViewById(R.id.one1);

		mainImage.setImageBitmap(sourceBitmap);

		imageMatrix = new Matrix();
		savedMatrix = new Matrix();

		startPoint = new PointF();
		midPoint = new PointF();

		mainImage.setOnTouchListener(new ImageTouchListener(this));

		try {
			facebookBanner = new com.facebook.ads.AdView(FinalActivity.this, "YOUR_FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
			// Find the Ad Container
			RelativeLayout rl = (RelativeLayout)findViewById(R.id.topmainlay);

			// Add the ad view to your activity layout

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The banner spans the full width and sits at the bottom of the topmainlay container.
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			rl.addView(facebookBanner, lp);

			// Set the listener for the ad
			facebookBanner.setAdListener(new BannerAdListener(this));

			// Initiate a request to load an ad
			facebookBanner.loadAd();
		}catch(Exception e){
			// Any exception in the Facebook banner setup switches to the AdMob banner declared in
			// the layout; a failure there is only logged.
			e.printStackTrace();
			try {
				adMobBanner = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adMobBanner.loadAd(adRequest);
			}catch(Exception r){
				r.printStackTrace();
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Releases the Facebook interstitial if onCreate created it; the null check covers a load
		// that threw before assignment.
		if (facebookInterstitial != null) {
			facebookInterstitial.destroy();
		}

		super.onDestroy();
	}


}
