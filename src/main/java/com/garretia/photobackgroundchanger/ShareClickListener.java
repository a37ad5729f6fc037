package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the picture that NewClass shows.
 */
public class ShareClickListener implements View.OnClickListener {

	NewClass activity;

	public ShareClickListener(NewClass activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.imagePath)));
		activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
