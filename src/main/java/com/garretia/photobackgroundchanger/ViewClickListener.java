/*
 * Click handler created with a HomeActivity; a tap starts ViewActivity from that activity,
 * whichever view was tapped.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.view.View;

/**
 * Opens the saved pictures.
 */
public class ViewClickListener implements View.OnClickListener {

	HomeActivity activity;

	public ViewClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ViewActivity.class));
	}
}
