/*
 * Runs the home screen. It wires the photo, edit, view and more-apps buttons and three
 * promoted-app icons to listener classes, picks an online or offline loader task for promoted-app
 * data, and turns a camera or gallery result into the bitmap that FingerPaint edits. It also runs
 * ads from two networks side by side: a Facebook native ad, banner and interstitial, with AdMob
 * loaded as the banner fallback and used as the interstitial whenever the Facebook one has not
 * loaded. The public static fields are reachable from other classes without an instance, and
 * onCreate resets the collections among them each time it runs. Extras on the launch intent can
 * redirect to AnotherActivity or a web page during set-up.
 */
package com.garretia.photobackgroundchanger;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garretia.photobackgroundchanger.json.AppInfo;
import com.garretia.photobackgroundchanger.json.NetworkChecker;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HomeActivity extends ActionBarActivity implements InterstitialAdListener {

	public static int promptCount=0;
    public static String pendingMessage;
    public static ArrayList<String> pathList;
    /**
     * Maps an activity request code to a file path. onActivityResult reads the camera photo's path
     * from here under PhotoClickListener.CAMERA_REQUEST, so that entry must be stored before the
     * camera returns.
     */
    public static HashMap<Integer,String> resultMap;
    public static ArrayList<File> fileList;
    public static boolean networkAvailable;
    public static String lastMessage=null;
	static String appNameKey = "appname";
	static String appImageKey = "appimage";
	static String appPackageKey = "apppackage";
	static String appIconKey = "appimage";
    /**
     * Set to true, with pendingBack cleared, each time back is pressed on this screen.
     */
    public static Boolean returnedHome = false;
	static boolean pendingBack = false;
	
	public static String facebookPageUrl = "https://www.facebook.com/ExamplePhotoApps"; 
    public static String facebookAppId = "YOUR_FACEBOOK_PAGE_ID";  
	
    /**
     * Opens whatever link getFacebookUrl picks with ACTION_VIEW; unlike the menu items, this call
     * sits outside any try block.
     */
    private void openFacebook(Context context) {      
        Intent intent = new Intent(Intent.ACTION_VIEW);   
        intent.setData(Uri.parse(getFacebookUrl(context)));   
        startActivity(intent);  
    }   
    /**
     * Picks a link by asking the package manager for the installed Facebook app's version code. At
     * or above the threshold the web page is wrapped in a facewebmodal link, and below it a page
     * link is built from facebookAppId. When the app isn't installed, the lookup throws
     * NameNotFoundException and the plain web address is returned.
     */
    private String getFacebookUrl(Context context) {      
        PackageManager packageManager = context.getPackageManager();      
        try {           
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;           
            if (versionCode >= 3002850) { //newer versions of fb app               
                return "fb://facewebmodal/f?href=" + facebookPageUrl;           
            } else { //older versions of fb app               
                return "fb://page/" + facebookAppId;           
            }       
        } catch (PackageManager.NameNotFoundException e) {           
            return facebookPageUrl; //normal web url       
        }   
    }
	
	
	//  banner ad  by admob
	AdView googleBannerView;
	/**
	 * Created in onCreate; if creating or adding it throws, googleBannerView is loaded instead.
	 */
	com.facebook.ads.AdView facebookBannerView;
	//  set when the facebook interstitial has loaded
	Boolean interstitialLoaded = false;
	//	facebook interstitial 
	private com.facebook.ads.InterstitialAd facebookInterstitial;
	com.facebook.ads.NativeAd nativeAd;

	  RelativeLayout mediaContainer;
	  
	  private RelativeLayout adContainer;

	LinearLayout nativeAdView;
	private com.facebook.ads.AdChoicesView adChoicesView;
////////////////////////////////native ad section //////////////////////////////////////

	final void loadFacebookInterstitial() {
		// Replaces any earlier interstitial with a new one. This activity is its listener, so
		// onAdLoaded and onError set the interstitialLoaded flag that showInterstitialAd checks.
		facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
		facebookInterstitial.setAdListener(this);
		facebookInterstitial.loadAd();
	}
    
	/**
	 * Inflates ad_unit into ad_container before the ad exists. Passing false makes inflate return
	 * the unit without attaching it, so addView attaches it exactly once. NativeAdLoadListener
	 * receives the load result, and MediaCacheFlag.ALL asks the SDK to cache all of the ad's
	 * media.
	 */
	private void loadNativeAd() {

		adContainer = (RelativeLayout) findViewById(R.id.ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adContainer, false);
        adContainer.addView(nativeAdView);
        nativeAd = new com.facebook.ads.NativeAd(this, "YOUR_FB_NATIVE_PLACEMENT_ID");
        
        nativeAd.setAdListener(new NativeAdLoadListener(this));
        nativeAd.loadAd(com.facebook.ads.NativeAd.MediaCacheFlag.ALL);
	}

	/**
     * Populate a given ad view with data from a given native ad.
     *
     * @param nativeAd                the native ad to populate the data from
     * @param adView                  an ad view to hold the ad's data
     * @param ctx                     the context used for the display metrics
     */
    public void bindNativeAd(final com.facebook.ads.NativeAd nativeAd, final View adView, Context ctx) {

    	
    	// adView must contain every id looked up below: findViewById returns null for a missing
    	// one, and the calls that follow would then throw.
    	LinearLayout unitLayout = (LinearLayout) adView.findViewById(R.id.ad_unit);
        ImageView adIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
        TextView adTitle = (TextView) adView.findViewById(R.id.native_ad_title);
        MediaView adMedia  = (MediaView) adView.findViewById(R.id.native_ad_media);
        Button adCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
        adCallToAction.setBackgroundResource(R.drawable.btn);
        RelativeLayout mediaLayout = (RelativeLayout) adView.findViewById(R.id.media);
        // Set the Text.
        unitLayout.setVisibility(View.VISIBLE);
        adCallToAction.setText(nativeAd.getAdCallToAction());
        adCallToAction.setVisibility(View.VISIBLE);
        adTitle.setText(nativeAd.getAdTitle());

        com.facebook.ads.NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);

        com.facebook.ads.NativeAd.Image adImage = nativeAd.getAdCoverImage();
        int width = adImage.getWidth();
        int height = adImage.getHeight();
        DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
        // getWidth is 0 until the view has been laid out, so the screen width is used until then.
        int viewWidth = adView.getWidth() > 0 ? adView.getWidth() : metrics.widthPixels;
        // Keeps the cover's aspect ratio but caps the height at a third of the screen. For
        // example, a 1200×628 cover in a 1080 px view gives 1080/1200×628 = 565.2, cast to 565; on
        // a 1920 px tall screen the cap is 640, so 565 is used. The cast to double keeps 1080/1200
        // from truncating to 0.
        int mediaHeight = Math.min((int) ((double) viewWidth / width * height), metrics.heightPixels / 3);
        adMedia.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, mediaHeight));

        adMedia.setNativeAd(nativeAd);
        // The AdChoices view is created on the first bind only and added to that bind's media
        // view; later binds reuse it without adding it again.
        if (adChoicesView == null) {
            adChoicesView = new com.facebook.ads.AdChoicesView(this,nativeAd);
            adMedia.addView(adChoicesView);
        }

        // Wiring the views to the ad view from the NativeAd.
        nativeAd.registerViewForInteraction(adView);
    }
	
    JSONObject configObject;
    String lastPackageName=null;
    String lastImageUrl=null;
	boolean fromNotification=false;
	
	/**
	 * Subscribes this install to the news topic; the token returned by getToken is not kept.
	 */
	private void subscribeToNews() {
		FirebaseMessaging.getInstance().subscribeToTopic("news");
	    FirebaseInstanceId.getInstance().getToken();
	} 
	/**
	 * This plain-text ACTION_SEND intent is handed to the share action provider in
	 * onCreateOptionsMenu.
	 */
	private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PhotoBackgroundChanger App");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Please Download PhotoBackgroundChanger App from Google Play: https://play.google.com/store/apps/details?id=com.garretia.photobackgroundchanger");
        return shareIntent;
    }
	private ShareActionProvider shareProvider;
	
	/**
	 * The buttons' handling lives in RateYesListener and RateNoListener, which both receive this
	 * activity.
	 */
	private void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate App");
        builder.setMessage("Love this App..?" + "\n"
                + "Please rate it 5 stars.");
        builder.setPositiveButton("YES", new RateYesListener(this));
        builder.setNegativeButton("NO", new RateNoListener(this));
        builder.show();
    }
	String jsonText;
	
	JSONArray appsJson;
	JSONArray bannersJson;
	SharedPreferences prefs;
	
	/**
	 * Each org.json getter throws JSONException when its key is missing. getBoolean also accepts
	 * the strings "true" and "false", and getInt accepts numeric strings, so "order":"3" gives 3.
	 */
	public AppInfo parseAppInfo(int index, JSONArray arr) throws JSONException {
		
		JSONObject jsonObj = arr.getJSONObject(index);
		AppInfo ai = new AppInfo();
		ai.setName(jsonObj.getString("name"));
		ai.setBanner(jsonObj.getString("banner"));
		ai.setCategory(jsonObj.getString("category"));
		ai.setApp(jsonObj.getString("app"));
		ai.setDesc(jsonObj.getString("desc"));
		ai.setDownloads(jsonObj.getString("downloads"));
		ai.setId(jsonObj.getString("id"));
		ai.setImage(jsonObj.getString("image"));
		ai.setIsWeb(jsonObj.getBoolean("is_web"));
		ai.setOrder(jsonObj.getInt("order"));
		ai.setPackageName(jsonObj.getString("package_name"));
		ai.setRating(jsonObj.getString("rating"));
		ai.setTrackingUrl(jsonObj.getString("tracking_url"));
		ai.setUrl(jsonObj.getString("url"));
		return ai;
	}

	/**
	 * Reads the launch intent's extras and keeps the last value seen for each key. The flags are
	 * compared case-sensitively, so only "True" sets one; "true" does not.
	 */
	public void handleNotificationIntent() {
		try {
			if (getIntent().getExtras() != null) {
				String image = null;
				String package_name = null;
				String url = null;
				boolean openAnotherActivity = false;
				boolean openUrl = false;
				for (String key : getIntent().getExtras().keySet()) {
					// Bundle.getString yields null for a key whose value isn't a String.
					String value = getIntent().getExtras().getString(key);
					if (key.equals("package_name")) {
						package_name = value;
					}
					if (key.equals("image")) {
						image = value;
					}
					if (key.equals("AnotherActivity") && value.equals("True")) {
						openAnotherActivity = true;
					}
					if (key.equals("isWeb") && value.equals("True")) {
						openUrl = true;
					}
					if (key.equals("url")) {
						url = value;
					}
				}
				// finish() only marks the activity to close, so onCreate still builds the rest of
				// the screen after this method returns. image and package_name are forwarded as
				// null when they were absent.
				if (openAnotherActivity) {
					Intent intent = new Intent(this, AnotherActivity.class);
					intent.putExtra("image", image);
					intent.putExtra("package_name", package_name);
					startActivity(intent);
					finish();
				}
				// This check is independent of the one above, so one set of extras can open both
				// AnotherActivity and a browser.
				if (openUrl) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(i);
				}
			}
			// Reached only if nothing above threw; any exception skips the topic subscription.
			subscribeToNews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	ArrayList bannerList;
	ArrayList selectedPaths;
	
	ArrayList<HashMap<String,String>> appList;
	
	@Override
	public void onAdClicked(Ad arg0) {
		
	}
	@Override
	public void onAdLoaded(Ad arg0) {
		interstitialLoaded = true;
	}
	/**
	 * Doesn't call super, so the back press doesn't finish this activity; it starts MainActivity
	 * on top instead.
	 */
	@Override
	public void onBackPressed() {
		 Intent imageintent = new Intent(this,
				com.garretia.photobackgroundchanger.json.MainActivity.class);
		startActivity(imageintent);
		returnedHome = true;
		pendingBack = false;

	}
	/**
	 * A picture taken or picked for RESULT_OK becomes FingerPaint's photo and the editor opens;
	 * anything else is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		Bitmap picture = null;
		try {
			// The camera branch decodes the file stored in resultMap under the request code, and
			// the gallery branch opens the content URI that was returned.
			if (requestCode == PhotoClickListener.CAMERA_REQUEST) {
				// decodeFile returns null for a missing path or an unreadable image, and a null
				// picture skips the editor.
				picture = BitmapFactory.decodeFile(resultMap.get(requestCode));
			} else if (requestCode == EditClickListener.GALLERY_REQUEST) {
				InputStream in = getContentResolver().openInputStream(data.getData());
				picture = BitmapFactory.decodeStream(in);
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (picture != null) {
			// The picture reaches FingerPaint through a static field rather than through intent
			// extras.
			FingerPaint.backgroundBitmap = picture;
			startActivity(new Intent(this, FingerPaint.class));
		}
	}
	ImageView photoView;
	ImageView viewButton;
	ImageView moreAppButton;
	 @Override
	public void onCreate(Bundle savedInstanceState) {
			
		super.onCreate(savedInstanceState);
		try {
			// If this throws, the error is only printed and the findViewById lookups below return
			// null.
			setContentView(R.layout.hme);
			loadNativeAd();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		bannerList = new ArrayList<>();
		try {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// posi is read with a default of 0; values from 2 to 40 inclusive open the rate prompt.
		int ck = prefs.getInt("posi", 0);

		if (ck >= 2 && ck <=40) {
			showRateDialog();
		}
	} catch (Exception e) {
		
	}
	      try { 
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

			// This is a second check, on Splash's static count, from 1 to 25 inclusive. It is
			// independent of the first, so when both ranges match, two rate dialogs open one over
			// the other.
			int splashCount = Splash.splashCount;
			if (splashCount >= 1 && splashCount <= 25) {
				showRateDialog();
			}
	      } catch (Exception e) {

	}
			
			handleNotificationIntent();
			// The shared static collections are replaced with empty ones on every creation, which
			// drops entries stored by an earlier instance.
			resultMap = new HashMap<Integer, String>();
			fileList = new ArrayList<File>();
			pathList = new ArrayList<String>();
			appList = new ArrayList<HashMap<String,String>>();
	        	// Creates a picFolder directory under the public Pictures directory. mkdirs
	        	// returns false without throwing when the directory exists or can't be made, and
	        	// that result is ignored.
	        	String imgFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+    
	                              "/picFolder/";
	         	File dir = new File(imgFolderPath);
	         	dir.mkdirs();
	             photoView = (ImageView)findViewById(R.id.photo); 
	             viewButton = (ImageView)findViewById(R.id.view);
	             moreAppButton = (ImageView)findViewById(R.id.moreapp);
	             editButton = (ImageView)findViewById(R.id.photoo);
	             getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F781F3")));
	     		 getSupportActionBar().setHomeButtonEnabled(true);
	             
	           // Both interstitials start loading here so that showInterstitialAd later has one
	           // ready.
	           loadAdMobInterstitial();
 	    loadFacebookInterstitial();

	           
	             try {
	            	 photoView.setOnClickListener(new PhotoClickListener(this));
	             }catch(Exception e) {
	            	 
	             }
	         	editButton.setOnClickListener(new EditClickListener(this));
	         	viewButton.setOnClickListener(new ViewClickListener(this));
	         	moreAppButton.setOnClickListener(new MoreAppsClickListener(this));
	            app1Icon=(ImageView) findViewById(R.id.app1);
		        app2Icon=(ImageView) findViewById(R.id.app2);
		        app3Icon=(ImageView) findViewById(R.id.app3);
		        app1Icon.setOnClickListener(new App1ClickListener(this));
		        app2Icon.setOnClickListener(new App2ClickListener(this));
		        app3Icon.setOnClickListener(new App3ClickListener(this));
		        
		        // A single Animation instance is shared by all three icons.
		        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		        try {
		        app1Icon.startAnimation(zoomIn);
		        app2Icon.startAnimation(zoomIn);
		        app3Icon.startAnimation(zoomIn);
		        }catch(Exception e) {
		        	
		        }
		        // The loader is chosen once per creation: RemoteLoadTask when NetworkChecker
		        // reports a connection, OfflineLoadTask otherwise. The check's result is also kept
		        // in the static networkAvailable.
		        networkAvailable = NetworkChecker.isNetworkAvailable(getApplicationContext());
		    	
				if(networkAvailable == true){
					new RemoteLoadTask(this).execute();
				}else{
					new OfflineLoadTask(this).execute();
				}
			
			// The AdMob banner is loaded only if creating or adding the Facebook banner throws. A
			// failed Facebook load goes to HomeBannerListener instead.
			try {
				facebookBannerView = new com.facebook.ads.AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
				RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.topmainlay);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				       RelativeLayout.LayoutParams.MATCH_PARENT,
				       RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Pins the full-width banner to the bottom of topmainlay.
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

				topLayout.addView(facebookBannerView, params);
				facebookBannerView.setAdListener(new HomeBannerListener(this));
				facebookBannerView.loadAd();
			}catch(Exception e) {
				e.printStackTrace();
				try {
					googleBannerView = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder()
					.build();
				googleBannerView.loadAd(adRequest);
				}  catch(Exception e1) {
					e1.printStackTrace();
				}
			}
	}
	
	/**
	 * menushare must hold menu_share with a ShareActionProvider as its action provider, or the
	 * cast below fails.
	 */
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
		// Only the Facebook interstitial is destroyed before the superclass tear-down runs.
		if (facebookInterstitial != null) {
			facebookInterstitial.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {
		// Clearing the flag makes showInterstitialAd fall back to AdMob after a Facebook load
		// error.
		interstitialLoaded = false;
		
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
		
			// Each handled item returns true. The market links open this package's store listing
			// or a publisher search, and a failure to start any of those activities is swallowed.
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
				
			case R.id.likeus:
				openFacebook(getApplicationContext());
				// falls through to the default handling
			default:
				result = super.onOptionsItemSelected(item);
			}
			return result;
		}




	ImageView editButton;
	ImageView app1Icon;
	ImageView app2Icon;
	ImageView app3Icon;
	/**
	 * Builds a market details link for pkg; with FLAG_ACTIVITY_NEW_TASK the store opens in its own
	 * task.
	 */
	public void openMarket(final String pkg) {
		Intent marketIntent = new Intent("android.intent.action.VIEW",
				Uri.parse(String.format("market://details?id=%1$s", pkg)));
		marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(marketIntent);
	}
	
	/**
	 * Attaches a newly loaded zoom-in to all three icons with setAnimation, whereas onCreate uses
	 * startAnimation.
	 */
	public void animateAppIcons() {
		Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		app1Icon.setAnimation(zoomIn);
		app2Icon.setAnimation(zoomIn);
		app3Icon.setAnimation(zoomIn);
	}
    InterstitialAd interstitial;
	/**
	 * Does nothing while the AdMob ad hasn't finished loading.
	 */
	public void showAdMobInterstitial(){
		if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}
	
	/**
	 * Prefers the Facebook interstitial once its load callback has set the flag, and otherwise
	 * tries AdMob; if neither is ready, nothing is shown.
	 */
	public void showInterstitialAd(){
		if(interstitialLoaded){
			facebookInterstitial.show();
		}else{
			showAdMobInterstitial();
		}
	}

	/**
	 * Creates and requests a new AdMob interstitial, replacing any earlier one. An exception
	 * inside the try is ignored, and AdMobInterstitialListener, which receives this activity, is
	 * attached after the request.
	 */
	public void loadAdMobInterstitial() {
		try {
		 interstitial = new InterstitialAd(this);
		 interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		 AdRequest adRequest = new AdRequest.Builder()
		      .build();
				// Load ads into Interstitial Ads
		 interstitial.loadAd(adRequest);
		} catch (Exception e) {
		}
				// Prepare an Interstitial Ad Listener
				interstitial.setAdListener(new AdMobInterstitialListener(this));
	}
	
	}
