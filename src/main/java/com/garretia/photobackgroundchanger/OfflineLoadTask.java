package com.garretia.photobackgroundchanger;

import android.preference.PreferenceManager;

/**
 * Shows the promoted apps from the feed text that the last RemoteLoadTask kept.
 */
public class OfflineLoadTask extends RemoteLoadTask {

	public OfflineLoadTask(HomeActivity activity) {
		super(activity);
	}

	@Override
	protected String doInBackground(Void... params) {
		return PreferenceManager.getDefaultSharedPreferences(activity).getString(FEED_KEY, null);
	}
}
