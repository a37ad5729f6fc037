/*
 * Robolectric tests for push messages. A local server on a free port serves a 3x2 PNG, and msg
 * builds a data bundle flagged as a Firebase message. post hands the bundle to
 * MyFirebaseMessagingService and returns every notification posted so far. Opening a notification
 * starts HomeActivity, which routes to AnotherActivity or to a web page by the message's flags.
 */
package com.garretia.photobackgroundchanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

	static final String PKG = "com.promo.app", URL = "http://promo.example/page";
	HttpServer server;
	String png;

	@Before
	public void serve() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", out);
		// Port 0 lets the system choose a free port, which is read back below to build the picture
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/p.png", x -> {
			x.sendResponseHeaders(200, out.size());
			x.getResponseBody().write(out.toByteArray());
			x.close();
		});
		server.start();
		png = "http://127.0.0.1:" + server.getAddress().getPort() + "/p.png";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * another and web become the AnotherActivity and isWeb values, which decide where the opened
	 * notification leads.
	 */
	Bundle msg(String another, String web) {
		Bundle b = new Bundle();
		String[] kv = { "isFireBase", "True", "isOneSignal", "False", "title", "T", "message", "M", "image", png,
				"AnotherActivity", another, "package_name", PKG, "isWeb", web, "Url", URL };
		for (int i = 0; i < kv.length; i += 2)
			b.putString(kv[i], kv[i + 1]);
		return b;
	}

	List<Notification> post(Bundle b) {
		// A fresh service instance handles each call. The list comes from the notification
		// manager, so it also holds notifications from earlier posts in the same test.
		Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(b));
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	HomeActivity openHome(Bundle b) {
		return Robolectric.buildActivity(HomeActivity.class, shadowOf(post(b).get(0).contentIntent).getSavedIntent()).setup().get();
	}

	static Intent next(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	AnotherActivity another(Intent in) {
		return Robolectric.buildActivity(AnotherActivity.class, in.putExtra("package_name", PKG)).setup().get();
	}

	static String log(String tag) {
		return ShadowLog.getLogsForTag(tag).get(0).msg;
	}

	@Test
	public void messagePostsNotificationWithPictureThatOpensHome() {
		// Exactly one notification is expected, with title T, text M and the 3-pixel-wide picture,
		// and its content intent must target HomeActivity.
		List<Notification> all = post(msg("False", "False"));
		assertEquals(1, all.size());
		Bundle x = all.get(0).extras;
		assertEquals("T", x.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("M", x.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(3, ((Bitmap) x.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
		Intent home = shadowOf(all.get(0).contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
	}

	/**
	 * After a second post, the intent of the first listed notification must carry M2 and
	 * org.second.
	 */
	@Test
	public void secondMessageNotificationCarriesItsOwnExtras() {
		post(msg("False", "False"));
		Bundle b = msg("True", "False");
		b.putString("message", "M2");
		b.putString("package_name", "org.second");
		Intent home = shadowOf(post(b).get(0).contentIntent).getSavedIntent();
		assertEquals("M2", home.getStringExtra("message"));
		assertEquals("org.second", home.getStringExtra("package_name"));
	}

	/**
	 * Covers four cases: Firebase True with OneSignal True, Firebase False, Firebase missing, and
	 * OneSignal missing. Because post returns everything so far, the final empty list shows that
	 * none of the four posted.
	 */
	@Test
	public void otherOrMissingFlagsPostNothing() {
		Bundle b = msg("False", "False");
		b.putString("isOneSignal", "True");
		post(b);
		b.putString("isFireBase", "False");
		b.putString("isOneSignal", "False");
		post(b);
		b.remove("isFireBase");
		post(b);
		b.putString("isFireBase", "True");
		b.remove("isOneSignal");
		assertTrue(post(b).isEmpty());
	}

	/**
	 * No context serves /none, so the picture download fails, yet the notification must still be
	 * posted, without a picture.
	 */
	@Test
	public void failedImageStillPostsWithoutPicture() {
		Bundle b = msg("False", "False");
		b.putString("image", png.replace("p.png", "none"));
		assertNull(post(b).get(0).extras.get(Notification.EXTRA_PICTURE));
	}

	/**
	 * With AnotherActivity True, HomeActivity forwards the image and package to AnotherActivity
	 * and finishes. The picture loads in the background, so the loop pumps the looper for up to
	 * about three seconds.
	 */
	@Test
	public void notificationOpensAnotherActivityWithItsImage() throws Exception {
		HomeActivity home = openHome(msg("True", "False"));
		Intent in = next(home);
		assertEquals(AnotherActivity.class.getName(), in.getComponent().getClassName());
		assertEquals(png, in.getStringExtra("image"));
		assertEquals(PKG, in.getStringExtra("package_name"));
		assertTrue(home.isFinishing());
		assertEquals("Subscribed to topic news", log("FirebaseMessaging"));
		ImageView img = (ImageView) another(in).findViewById(R.id.notification);
		for (int i = 0; i < 300 && img.getDrawable() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		assertEquals(3, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
	}

	/**
	 * With isWeb True, the URL opens through ACTION_VIEW and HomeActivity stays open.
	 */
	@Test
	public void notificationWithIsWebOpensUrl() {
		HomeActivity home = openHome(msg("False", "True"));
		Intent in = next(home);
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals(URL, in.getDataString());
		assertFalse(home.isFinishing());
	}

	/**
	 * letsgo and a full tap on the picture both open the store page, while a down alone opens
	 * nothing. Share sends a plain-text Play Store link through a chooser, and home starts
	 * HomeActivity and finishes.
	 */
	@Test
	public void anotherActivityButtonsOpenStoreShareAndHome() {
		AnotherActivity a = another(new Intent());
		String store = "market://details?id=" + PKG;
		a.findViewById(R.id.letsgo).performClick();
		assertEquals(store, next(a).getDataString());
		View img = a.findViewById(R.id.notification);
		img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNull(next(a));
		img.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(store, next(a).getDataString());
		a.findViewById(R.id.share).performClick();
		Intent share = next(a).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=" + PKG, share.getStringExtra(Intent.EXTRA_TEXT));
		a.findViewById(R.id.home).performClick();
		assertEquals(HomeActivity.class.getName(), next(a).getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	/**
	 * The isWeb extra is a boolean here, unlike the string flags of the message bundle, and with
	 * it letsgo opens url instead of the store.
	 */
	@Test
	public void anotherActivityOpensUrlWhenIsWeb() {
		AnotherActivity a = another(new Intent().putExtra("isWeb", true).putExtra("url", URL));
		a.findViewById(R.id.letsgo).performClick();
		assertEquals(URL, next(a).getDataString());
	}

	/**
	 * Token refresh logs the current token under MyFirebaseIIDService, and building HomeActivity
	 * logs the news topic subscription.
	 */
	@Test
	public void tokenRefreshLogsTokenAndHomeSubscribesToNews() {
		Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
		assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(), log("MyFirebaseIIDService"));
		Robolectric.buildActivity(HomeActivity.class).setup();
		assertEquals("Subscribed to topic news", log("FirebaseMessaging"));
	}
}
