/*
 * Builds a market details link from the running app's package name and opens it with a view intent
 * when the dialog button is pressed.
 */
package com.garretia.photobackgroundchanger;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * YES of the rate dialog: opens this app's store page.
 */
public class RateYesListener implements DialogInterface.OnClickListener {

	HomeActivity activity;

	public RateYesListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// An exception from starting the intent, such as no app handling market links, is caught
		// and ignored.
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (Exception e) {

		}
	}
}
