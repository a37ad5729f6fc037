// Stand-in for the Firebase Cloud Messaging class RemoteMessage, which cannot run here:
// built from a Bundle: "from" is the sender, "gcm.notification.body" the notification body,
// every other string is the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
	private final Bundle bundle;

	public RemoteMessage(Bundle bundle) {
		this.bundle = bundle;
	}

	public String getFrom() {
		return bundle.getString("from");
	}

	public Map<String, String> getData() {
		Map<String, String> data = new HashMap<String, String>();
		for (String key : bundle.keySet()) {
			if (!key.equals("from") && !key.startsWith("gcm.notification.")) {
				data.put(key, bundle.getString(key));
			}
		}
		return data;
	}

	public Notification getNotification() {
		String body = bundle.getString("gcm.notification.body");
		return body == null ? null : new Notification(body);
	}

	public static class Notification {
		private final String body;

		Notification(String body) {
			this.body = body;
		}

		public String getBody() {
			return body;
		}
	}
}
