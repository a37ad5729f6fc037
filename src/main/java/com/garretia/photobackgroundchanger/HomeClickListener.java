package com.garretia.photobackgroundchanger;

import android.view.View;

/**
 * Home goes where back goes: to HomeActivity.
 */
public class HomeClickListener implements View.OnClickListener {

	AnotherActivity activity;

	public HomeClickListener(AnotherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
