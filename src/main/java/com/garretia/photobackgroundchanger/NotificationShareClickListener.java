/*
 * Opens a share chooser holding a plain-text Play Store web link built from
 * AnotherActivity.packageName.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.view.View;

/**
 * Shares the promoted app's store link.
 */
public class NotificationShareClickListener implements View.OnClickListener {

	AnotherActivity activity;

	public NotificationShareClickListener(AnotherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName);
		activity.startActivity(Intent.createChooser(share, "Share"));
	}
}
