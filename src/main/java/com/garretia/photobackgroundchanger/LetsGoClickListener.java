package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the promoted app: its url in a browser when isWeb, else its store page.
 */
public class LetsGoClickListener implements View.OnClickListener {

	AnotherActivity activity;

	public LetsGoClickListener(AnotherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String link = activity.isWeb ? activity.url : "market://details?id=" + activity.packageName;
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (Exception e) {

		}
	}
}
