/*
 * Sends the image file at NewClass.imagePath to a share chooser as a file Uri; shareImage is
 * static, so any Activity can call it.
 */
package com.garretia.photobackgroundchanger;

import android.app.Activity;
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
		shareImage(activity, activity.imagePath);
	}

	/**
	 * Builds a File from path, so path must not be null.
	 */
	static void shareImage(Activity activity, String path) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
