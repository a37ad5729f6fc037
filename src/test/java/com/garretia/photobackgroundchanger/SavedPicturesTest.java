/*
 * Robolectric tests for two screens that show saved pictures. ViewActivity shows the JPEGs from a
 * PhotoBackgroundChanger folder on external storage in a grid. NewClass shows one picture, chosen
 * by the path in the "ss" extra. Each test writes its files before view() or open() builds the
 * activity with setup(), so the files must exist first. Started activities are read back from the
 * shadow's queue through next(). Ad callbacks are posted to the main looper, so they run only
 * after idle() drains it.
 */
package com.garretia.photobackgroundchanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SavedPicturesTest {
	/**
	 * The folder the activities read; mount() sets it before each test, and jpeg() creates it when
	 * needed.
	 */
	File dir;

	@Before
	public void mount() {
		// The storage state is set to mounted before the path is built, so each test starts with
		// readable storage; a test may switch it to removed later.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		dir = new File(Environment.getExternalStorageDirectory(), "PhotoBackgroundChanger");
	}

	/**
	 * Writes a blank w×h bitmap as a JPEG at quality 90 into dir and returns the file; mkdirs lets
	 * the first call work when the folder is missing.
	 */
	File jpeg(String name, int w, int h) throws Exception {
		dir.mkdirs();
		File f = new File(dir, name);
		try (FileOutputStream o = new FileOutputStream(f)) {
			Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
		}
		return f;
	}

	static ViewActivity view() {
		return Robolectric.buildActivity(ViewActivity.class).setup().get();
	}

	/**
	 * The grid is measured and laid out at 480×800, because without a layout pass the GridView has
	 * no children for getChildAt to return.
	 */
	static GridView grid(ViewActivity a) {
		GridView g = (GridView) a.findViewById(R.id.gridview);
		g.measure(480, 800);
		g.layout(0, 0, 480, 800);
		return g;
	}

	static Bitmap shown(View v) {
		return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	static NewClass open(String path) {
		return Robolectric.buildActivity(NewClass.class, new Intent().putExtra("ss", path)).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Finds a declared method of the support library's ActivityChooserModel by reflection and
	 * makes it accessible, so the test can read and reset the share intent that
	 * ShareActionProvider holds.
	 */
	static Method model(String name, Class<?>... args) throws Exception {
		Method m = Class.forName("android.support.v7.widget.ActivityChooserModel").getDeclaredMethod(name, args);
		m.setAccessible(true);
		return m;
	}

	@Test
	public void gridShowsOneSmallSquareThumbnailPerPicture() throws Exception {
		jpeg("a.jpg", 40, 30);
		jpeg("b.jpg", 900, 600);
		GridView g = grid(view());
		// Each cell side is a third of the screen width, with integer division; for example, a
		// 320-pixel-wide screen gives square cells of 106 pixels.
		int side = g.getResources().getDisplayMetrics().widthPixels / 3;
		assertEquals(2, g.getChildCount());
		for (int i = 0; i < 2; i++) {
			View v = g.getChildAt(i);
			assertEquals(side, v.getWidth());
			assertEquals(side, v.getHeight());
			// The 900-pixel-wide picture must be shown scaled down, not at full size.
			assertTrue(shown(v).getWidth() < 900);
		}
	}

	@Test
	public void emptyOrMissingFolderStillOpensWithEmptyGrid() throws Exception {
		dir.mkdirs();
		assertEquals(0, grid(view()).getCount());
		// The folder is replaced by a plain file, to check that a path that is not a directory
		// also gives an empty grid.
		dir.delete();
		dir.createNewFile();
		assertEquals(0, grid(view()).getCount());
		// With storage removed, the activity must stay open and only show a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(view().isFinishing());
		assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tapOpensThatPictureAndMissingFileShowsNothing() throws Exception {
		jpeg("a.jpg", 40, 30);
		jpeg("b.jpg", 60, 30);
		ViewActivity a = view();
		GridView g = grid(a);
		for (int i = 0; i < 2; i++) {
			// Clicking cell i must start NewClass; building NewClass from that same intent checks
			// that it shows a bitmap as wide as the thumbnail in cell i.
			g.performItemClick(g.getChildAt(i), i, i);
			Intent n = next(a);
			assertEquals(NewClass.class.getName(), n.getComponent().getClassName());
			NewClass c = Robolectric.buildActivity(NewClass.class, n).setup().get();
			assertEquals(shown(g.getChildAt(i)).getWidth(), shown(c.findViewById(R.id.image)).getWidth());
		}
		// A path to a file that does not exist leaves the image view without a drawable.
		assertNull(((ImageView) open(dir + "/gone.jpg").findViewById(R.id.image)).getDrawable());
	}

	@Test
	public void addGoesHomeAndShareOffersThePicture() throws Exception {
		File f = jpeg("a.jpg", 40, 30);
		NewClass c = open(f.getPath());
		// Share must put an ACTION_SEND of the JPEG, with its file Uri as the stream, inside a
		// chooser intent.
		c.findViewById(R.id.sharImg).performClick();
		Intent n = next(c);
		assertEquals(Intent.ACTION_CHOOSER, n.getAction());
		Intent s = n.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, s.getAction());
		assertEquals("image/jpeg", s.getType());
		assertEquals(Uri.fromFile(f), s.getParcelableExtra(Intent.EXTRA_STREAM));
		c.findViewById(R.id.addNew).performClick();
		n = next(c);
		assertEquals(HomeActivity.class.getName(), n.getComponent().getClassName());
		assertTrue((n.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(c.isFinishing());
	}

	@Test
	public void backFinishesAndShowsTheLoadedInterstitial() {
		NewClass c = open("x");
		// Runs the posted load callback; after it, the interstitial created during setup reports
		// isLoaded.
		idle();
		assertTrue(c.adMobInterstitial.isLoaded());
		boolean[] shown = { false };
		// Swaps in an interstitial whose show only records the call; loadAd followed by idle marks
		// it loaded, so back pressing must then call show.
		c.adMobInterstitial = new InterstitialAd(c) {
			public void show() {
				shown[0] = true;
			}
		};
		c.adMobInterstitial.loadAd(null);
		idle();
		c.onBackPressed();
		assertTrue(c.isFinishing());
		assertTrue(shown[0]);
	}

	@Test
	public void nativeAdIsBoundAndItsErrorLoadsTheExpressAd() {
		NewClass c = open("x");
		idle();
		assertEquals(View.VISIBLE, c.findViewById(R.id.ad_unit).getVisibility());
		assertEquals("Sponsored", ((TextView) c.findViewById(R.id.native_ad_title)).getText().toString());
		TextView cta = (TextView) c.findViewById(R.id.native_ad_call_to_action);
		assertEquals("Install", cta.getText().toString());
		assertEquals(View.VISIBLE, cta.getVisibility());
		// No express ad is requested while the native ad loads; only the error callback below must
		// produce the log line that AdView writes in loadAd.
		assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
		new NewClassNativeAdListener(c).onError(null, new AdError("x"));
		assertEquals("NativeExpressAdView loadAd", ShadowLog.getLogsForTag("Ads").get(0).msg);
	}

	@Test
	public void menuSharesTheAppOpensEachLinkAndBackGoesHome() throws Exception {
		ViewActivity a = view();
		// The shared history model's intent is cleared first, so the intent read after
		// onCreateOptionsMenu can only come from the activity.
		Object m = model("get", Context.class, String.class).invoke(null, a, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
		model("setIntent", Intent.class).invoke(m, (Intent) null);
		Menu menu = new MenuBuilder(a);
		a.onCreateOptionsMenu(menu);
		Intent s = (Intent) model("getIntent").invoke(m);
		assertEquals("text/plain", s.getType());
		assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + a.getPackageName()));
		// Each menu item id pairs with the URL at the same index; each selection must be handled
		// and must start a view of that URL.
		int[] ids = { R.id.aboutus, R.id.menu_more, R.id.menu_like, R.id.likeus };
		String[] urls = { "http://www.publisher.example", "market://search?q=pub:Example+Publisher",
				"market://details?id=" + a.getPackageName(), "https://www.facebook.com/ExamplePhotoApps" };
		for (int i = 0; i < 4; i++) {
			assertTrue(a.onOptionsItemSelected(menu.findItem(ids[i])));
			assertEquals(urls[i], next(a).getDataString());
		}
		// Back from the grid finishes it and starts HomeActivity.
		a.onBackPressed();
		assertTrue(a.isFinishing());
		assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
	}
}
