package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the publisher's apps in the store, as the menu's more apps item does.
 */
public class MoreAppsClickListener implements View.OnClickListener {

	HomeActivity activity;

	public MoreAppsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:Example+Publisher")));
		} catch (Exception e) {

		}
	}
}
