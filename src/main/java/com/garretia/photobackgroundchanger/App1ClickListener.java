package com.garretia.photobackgroundchanger;

import android.view.View;

/**
 * Opens the store page of the first promoted app, once the feed has loaded it.
 */
public class App1ClickListener implements View.OnClickListener {

	HomeActivity activity;
	int index;

	public App1ClickListener(HomeActivity activity) {
		this(activity, 0);
	}

	App1ClickListener(HomeActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (activity.appList.size() > index) {
			activity.openMarket(activity.appList.get(index).get(HomeActivity.appPackageKey));
		}
	}
}
