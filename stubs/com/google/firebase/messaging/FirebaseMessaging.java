// Stand-in for the Firebase Cloud Messaging class FirebaseMessaging, which cannot run here:
// a subscription is only logged.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
	private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

	public static FirebaseMessaging getInstance() {
		return INSTANCE;
	}

	public void subscribeToTopic(String topic) {
		Log.d("FirebaseMessaging", "Subscribed to topic " + topic);
	}
}
