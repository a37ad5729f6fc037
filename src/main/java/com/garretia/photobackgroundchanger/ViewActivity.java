/*
 * Shows the files in a PhotoBackgroundChanger folder at the root of external storage as a grid.
 * This is a different folder from the picFolder that HomeActivity creates under Pictures. onCreate
 * lists the folder once, turns the entries into absolute paths, and hands that array to
 * ImageGridAdapter, while ImageClickListener handles taps. The screen also carries an AdMob
 * banner, a share action and an overflow menu like HomeActivity's, and back returns to
 * HomeActivity.
 */
package com.garretia.photobackgroundchanger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.GridView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ViewActivity extends ActionBarActivity implements InterstitialAdListener {
	
	private InterstitialAd interstitialAd;
	private File[] imageFiles;
	File imageFolder;
	String[] imagePaths;
	GridView gridView;
	ImageGridAdapter imageAdapter;
	AdView bannerAdView;
	private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PhotoBackgroundChanger App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Please Download PhotoBackgroundChanger App from Google Play: https://play.google.com/store/apps/details?id=com.garretia.photobackgroundchanger");
        return shareIntent;
    }
	private ShareActionProvider shareProvider;

	public void showInterstitial() {
		interstitialAd.show();
	}

	@Override
	public void onAdClicked(Ad arg0) {
		
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		
	}

	@SuppressLint("NewApi")
	@Override

	public void onBackPressed() {
		// super finishes this activity, and then a new HomeActivity is started from the
		// application context.
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),HomeActivity.class);
		startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The whole set-up is wrapped, so any failure leaves a partly built screen; the error is
		// only printed.
		try {
		super.onCreate(savedInstanceState);
		try {
			// A layout failure is swallowed; the lookups below then return null, and the outer
			// catch ends set-up.
			this.setContentView(R.layout.gridview_main);
		}
		catch(Exception e) {
			
		}
		try {
			bannerAdView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder()
				.build();
			// Banner failures are swallowed so that the grid is still built.
			bannerAdView.loadAd(adRequest);
			}catch(Exception e) {
				
			}
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F781F3")));
			getSupportActionBar().setHomeButtonEnabled(true);
			// Without mounted storage a toast is shown and imageFolder stays null, so the path
			// listing below is skipped.
			if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	         {
	             Toast.makeText(this,
	                            "Error! No SDCARD Found!",
	                            Toast.LENGTH_LONG)
	                  .show();
	         }
	         else
	         {
	             // Locate the image folder in your SD Card
	             imageFolder = new File(Environment.getExternalStorageDirectory()
	                                    + 
	                                    File.separator +
	                                    "PhotoBackgroundChanger");
	             // Create the folder if it does not exist
	             imageFolder.mkdirs();
	         }
			// Collect the paths of the saved images
	         if (imageFolder != null && imageFolder.isDirectory()) {
	             // listFiles gives no guaranteed order, so the grid follows whatever order the
	             // file system returns.
	             imageFiles = imageFolder.listFiles();
	             // null when the folder cannot be read: the grid stays empty
	             if (imageFiles == null) { imageFiles = new File[0]; }
	             // Every entry is listed, subfolders included, since nothing filters by file type.
	             imagePaths = new String[imageFiles.length];
	             for (int i = 0; i < imageFiles.length; i++) {
	                 imagePaths[i] = imageFiles[i].getAbsolutePath();
	             }
	         }
	         gridView = (GridView)findViewById(R.id.gridview);
	         imageAdapter = new ImageGridAdapter(this, imagePaths);
	         gridView.setAdapter(imageAdapter);
	         gridView.setOnItemClickListener(new ImageClickListener(this));
	         
	} catch (Exception e) {
		e.printStackTrace();
	}
}

    @Override 
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.menushare, menu);

		MenuItem shareItem = menu.findItem(R.id.menu_share);
		shareProvider = (ShareActionProvider) MenuItemCompat
				.getActionProvider(shareItem);

		shareProvider.setShareIntent(createShareIntent());

		return true;
	}
    
	@Override
	protected void onDestroy() {
		// The interstitial is destroyed only if it was created.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
		
	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {
		
	}

	@Override
	public void onLoggingImpression(Ad arg0) {
		
	}

	@SuppressWarnings("deprecation")
	@Override
	  
	public boolean onOptionsItemSelected(MenuItem item) {
		
			boolean result = true;
			switch (item.getItemId()) {
			
			case R.id.aboutus: // About us option
				try {
				startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(String.format("http://www.publisher.example"))));
				}catch(Exception e) {
					
				}
				break;


			case R.id.menu_more: // More apps option - to your developer site
				try {
					startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(String
									.format("market://search?q=pub:Example+Publisher"))));
				}
				catch(Exception ex) {
					
				}
					
				break;


			case R.id.menu_like: //Rate it option
				try {
					startActivity(new Intent("android.intent.action.VIEW",
							Uri.parse(String.format("market://details?id=%1$s",
									this.getPackageName()))));
					}
				catch(Exception ex) {
						
					}
					
				break;
				
			// Unlike HomeActivity, this item opens the web page directly and ends with break
			// instead of falling through to the default.
			case R.id.likeus:
				try {
					startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format("https://www.facebook.com/ExamplePhotoApps"))));
				} catch (Exception e) {
				}	
				break;
			default:
				result = super.onOptionsItemSelected(item);
			}
			return result;
		}
	
}
