/*
 * Returns from NewClass to the home screen to start over with another picture, closing NewClass on
 * the way.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.view.View;

/**
 * Back to the home screen for a new picture.
 */
public class AddClickListener implements View.OnClickListener {

	NewClass activity;

	public AddClickListener(NewClass activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HomeActivity.class);
		// CLEAR_TOP brings back an existing HomeActivity and closes the screens above it, rather
		// than stacking a second home screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
