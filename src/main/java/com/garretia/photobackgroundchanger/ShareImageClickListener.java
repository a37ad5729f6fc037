package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Saves the picture as the save button does, then shares the saved file.
 */
public class ShareImageClickListener implements View.OnClickListener {

	FinalActivity activity;

	public ShareImageClickListener(FinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveBitmapToFile(activity.captureViewBitmap(activity.rootLayout));
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.savedPath)));
		activity.startActivity(Intent.createChooser(share, "Share Image"));
	}
}
