/*
 * Robolectric tests for HomeActivity and the screens it opens. next reads the next started intent
 * as a class name or data URI. await pumps the main looper while background work finishes. icon
 * uses a drawable's intrinsic width as a marker, because each served picture is as wide as the
 * number in its path. A local HTTP server on port 18080 serves the promoted-apps feed and its
 * icons.
 */
package com.garretia.photobackgroundchanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.*;
import android.os.*;
import android.preference.*;
import android.support.v7.view.menu.*;
import android.view.View;
import android.widget.*;
import com.garretia.photobackgroundchanger.json.MainActivity;
import com.sun.net.httpserver.*;
import java.awt.image.*;
import java.io.*;
import java.net.*;
import java.util.function.*;
import javax.imageio.*;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
	static final String MARKET = "market://details?id=", MORE = "market://search?q=pub:Example+Publisher";
	HomeActivity home;

	HomeActivity home() {
		return home = Robolectric.buildActivity(HomeActivity.class).setup().get();
	}

	String next() {
		Intent i = shadowOf(home).getNextStartedActivity();
		// Explicit intents yield their class name and others their data URI; null means nothing
		// more was started.
		return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getDataString();
	}

	void await(BooleanSupplier done) throws Exception {
		// Runs up to 300 rounds of 50 ms looper time plus 10 ms real sleep, about three seconds,
		// so work off the main thread can post its results.
		for (int t = 0; t < 300 && !done.getAsBoolean(); t++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	int icon(ImageView v) {
		return v.getDrawable() == null ? 0 : v.getDrawable().getIntrinsicWidth();
	}

	/**
	 * Registered under authority media; call answers with a bundle holding the file URI of the
	 * path it is given.
	 */
	public static class Media extends SearchRecentSuggestionsProvider {
		{ setupSuggestions("media", 1); }

		public String getType(Uri u) {
			return null;
		}

		public Bundle call(String m, String p, Bundle e) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(p)));
			return b;
		}
	}

	/**
	 * Splash counts starts in a static field. The rating dialog must show for counts 0 and 24 but
	 * not 25, where the loop ends. The positive button opens this package's store page; the
	 * negative one opens nothing.
	 */
	@Test
	public void rateDialogFromSplash() {
		for (int n : new int[] { 0, 24, 25 }) {
			Splash.splashCount = n;
			Activity s = Robolectric.buildActivity(Splash.class).setup().get();
			home = Robolectric.buildActivity(HomeActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(n < 25, d.isShowing());
			if (n == 25)
				return;
			d.getButton(n == 0 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(d.isShowing());
			assertEquals(n == 0 ? MARKET + home.getPackageName() : null, next());
		}
	}

	/**
	 * Round 1 uses the camera button, writes the picture to the EXTRA_OUTPUT URI and returns no
	 * data; round 2 uses the gallery button and returns a file URI. Each picture is w pixels wide,
	 * so the background width shows which one loaded. A cancelled result leaves it null and starts
	 * nothing.
	 */
	@Test
	public void pickedPictureOpensFingerPaint() throws Exception {
		Robolectric.setupContentProvider(Media.class, "media");
		home();
		for (int w = 1; w < 3; w++) {
			home.findViewById(w == 1 ? R.id.photo : R.id.photoo).performClick();
			Intent pick = shadowOf(home).getNextStartedActivity();
			Uri u = w == 1 ? pick.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT) : Uri.fromFile(new File(home.getCacheDir(), "g"));
			ImageIO.write(new BufferedImage(w, 2, 1), "png", new File(u.getPath()));
			FingerPaint.backgroundBitmap = null;
			shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
			assertNull(FingerPaint.backgroundBitmap);
			assertNull(next());
			shadowOf(home).receiveResult(pick, Activity.RESULT_OK, w == 1 ? null : new Intent().setData(u));
			assertEquals(w, FingerPaint.backgroundBitmap.getWidth());
			assertEquals(FingerPaint.class.getName(), next());
		}
	}

	@Test
	public void viewAndMoreApps() {
		home().findViewById(R.id.view).performClick();
		assertEquals(ViewActivity.class.getName(), next());
		home.findViewById(R.id.moreapp).performClick();
		assertEquals(MORE, next());
	}

	@Test
	public void feedOnlineThenOffline() throws Exception {
		// Builds a four-entry feed in single-quoted JSON; entry i has an icon i pixels wide, and
		// entry 2 has no url key.
		String f = "";
		for (int i = 1; i < 5; i++) {
			f += ",{'is_web':false,'order':1,'image':'http://localhost:18080/" + i + "'";
			for (String k : "name banner category app desc downloads id rating tracking_url url package_name".split(" "))
				f += i == 2 && k.equals("url") ? "" : ",'" + k + "':'p" + i + "'";
			f += "}";
		}
		byte[] feed = ("{'apps':[" + f.substring(1) + "]}").getBytes();
		HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
		srv.createContext("/", x -> {
			String p = x.getRequestURI().getPath().substring(1);
			x.sendResponseHeaders(200, 0);
			if (p.equals("apps.json"))
				x.getResponseBody().write(feed);
			else
				ImageIO.write(new BufferedImage(Integer.parseInt(p), 2, 1), "png", x.getResponseBody());
			x.close();
		});
		srv.start();
		Context app = RuntimeEnvironment.getApplication();
		try {
			for (int n = 0; n < 2; n++) {
				home();
				assertEquals(n == 0, HomeActivity.networkAvailable);
				ImageView[] v = { home.app1Icon, home.app2Icon, home.app3Icon };
				// The three slots must show entries 1, 3 and 4, so entry 2 is skipped, and each
				// tap opens the store page of package p followed by that number.
				await(() -> icon(v[0]) == 1 && icon(v[1]) == 3 && icon(v[2]) == 4);
				for (int i = 0; i < 3; i++) {
					int e = "134".charAt(i) - '0';
					assertEquals(e, icon(v[i]));
					v[i].performClick();
					assertEquals(MARKET + "p" + e, next());
				}
				// The second pass builds the screen with no active network, so networkAvailable is
				// false, yet the same three icons must appear.
				shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
			}
			// With an unreadable string stored under FEED_KEY, the first icon must stay unchanged
			// once jsonText is set.
			PreferenceManager.getDefaultSharedPreferences(app).edit().putString(RemoteLoadTask.FEED_KEY, "x").commit();
			int was = icon(home().app1Icon);
			await(() -> home.jsonText != null);
			assertEquals(was, icon(home.app1Icon));
		} finally {
			srv.stop(0);
		}
	}

	/**
	 * The share intent is read through ActivityChooserModel by reflection. Menu items 1 to 4 must
	 * open the website, the publisher search, this app's store page and
	 * HomeActivity.facebookPageUrl, in that order.
	 */
	@Test
	public void menuStartsItsIntents() throws Exception {
		MenuBuilder m = new MenuBuilder(home());
		home.onCreateOptionsMenu(m);
		Class<?> c = Class.forName("android.support.v7.widget.ActivityChooserModel");
		java.lang.reflect.Method g = c.getMethod("get", Context.class, String.class);
		g.setAccessible(true);
		Intent s = (Intent) c.getMethod("getIntent").invoke(g.invoke(null, home, "share_history.xml"));
		assertTrue(s.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));
		String[] to = { "http://www.publisher.example", MORE, MARKET + home.getPackageName(), HomeActivity.facebookPageUrl };
		for (int i = 0; i < 4; i++) {
			home.onOptionsItemSelected(m.getItem(i + 1));
			assertEquals(to[i], next());
		}
	}

	/**
	 * Back opens the exit prompt without finishing home; Exit and Cancel each finish the prompt
	 * activity.
	 */
	@Test
	public void backOffersExitAndCancel() {
		home().onBackPressed();
		assertEquals(MainActivity.class.getName(), next());
		assertFalse(home.isFinishing());
		for (int id : new int[] { R.id.exit, R.id.cancel }) {
			Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
			a.findViewById(id).performClick();
			assertTrue(a.isFinishing());
		}
	}

	/**
	 * The native ad unit must show its call to action and title. The AdView load, logged under tag
	 * Ads, must happen only after HomeBannerListener reports an error.
	 */
	@Test
	public void adsFromStandIns() {
		View u = home().findViewById(R.id.ad_container).findViewById(R.id.ad_unit);
		TextView cta = u.findViewById(R.id.native_ad_call_to_action);
		assertTrue(cta.isShown());
		assertEquals("Install", cta.getText());
		assertEquals("Sponsored", ((TextView) u.findViewById(R.id.native_ad_title)).getText());
		assertFalse(adMob());
		new HomeBannerListener(home).onError(null, new com.facebook.ads.AdError("x"));
		assertTrue(adMob());
	}

	boolean adMob() {
		return ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("AdView loadAd"));
	}
}
