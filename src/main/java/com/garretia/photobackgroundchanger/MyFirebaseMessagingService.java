/*
 * Turns incoming Firebase data messages into notifications that carry a downloaded picture.
 * onMessageReceived logs the message, reads its data keys, downloads the image synchronously
 * through downloadBitmap and, when the flags allow, passes everything to showNotification. That
 * method packs the values into an Intent for HomeActivity and posts a big-picture notification
 * that opens it.
 */
package com.garretia.photobackgroundchanger;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	/**
	 * Holds the bitmap from the most recent message; each new message overwrites it.
	 */
	Bitmap notificationBitmap;

	private void showNotification(String messageBody, Bitmap bmp, String anotherActivity, String image, String pkg, String notificationTitle, String isWeb, String url) {

		Intent intent = new Intent(this, HomeActivity.class);

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		intent.putExtra("AnotherActivity", anotherActivity);
		intent.putExtra("image", image);
		intent.putExtra("message", messageBody);
		intent.putExtra("package_name", pkg);
		intent.putExtra("isWeb", isWeb);
		intent.putExtra("url", url);

		// FLAG_ONE_SHOT lets this PendingIntent fire only once; FLAG_UPDATE_CURRENT gives it this message's extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
				.setLargeIcon(bmp)
				.setSmallIcon(R.drawable.icn)
				.setContentText(messageBody)
				.setContentTitle(notificationTitle)
				.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp))
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// The fixed id 0 means each new notification replaces the previous one instead of stacking
		// beside it.
		notificationManager.notify(0, notificationBuilder.build());
	}
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());

		// Check if message contains a data payload.
		if (remoteMessage.getData().size() > 0) {
			Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());
		}

		// Check if message contains a notification payload.
		if (remoteMessage.getNotification() != null) {

			Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
		}

		// Each value is null when its key is absent; only isFireBase and isOneSignal are
		// dereferenced in this method.
		final String messageBody = remoteMessage.getData().get("message");
		final String imageString = remoteMessage.getData().get("image");
		final String anotherActivity = remoteMessage.getData().get("AnotherActivity");
		final String isFireBase = remoteMessage.getData().get("isFireBase");
		final String isOneSignal = remoteMessage.getData().get("isOneSignal");
		final String packageName = remoteMessage.getData().get("package_name");
		final String isWeb = remoteMessage.getData().get("isWeb");
		// Read from the key Url but passed on under the extra name url.
		final String url = remoteMessage.getData().get("Url");
		final String title = remoteMessage.getData().get("title");
		// The image is downloaded before the flags are checked, so it is fetched even when no
		// notification follows; a null or bad address yields a null bitmap.
		notificationBitmap = downloadBitmap(imageString);
		// Shows a notification only when isFireBase is exactly True and isOneSignal is exactly
		// False. If either key is missing, equals on null throws, the empty catch swallows it, and
		// no notification appears.
		try { if (isFireBase.equals("True") && isOneSignal.equals("False")) {
			showNotification(messageBody, notificationBitmap, anotherActivity, imageString, packageName, title, isWeb, url);
		}

		}
    catch (Exception e) {

    }
	}

	/**
	 * Blocks the calling thread while it fetches and decodes the image. Any exception, including
	 * one from a malformed URL, is printed and null is returned; decodeStream also returns null
	 * for data it cannot decode.
	 */
	public Bitmap downloadBitmap(String url) {
		Bitmap bm = null;
		try {
			URL aURL = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) aURL.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bm = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return bm;
	}



}
