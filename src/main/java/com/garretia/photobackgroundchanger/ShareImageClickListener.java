package com.garretia.photobackgroundchanger;

import android.view.View;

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
		ShareClickListener.shareImage(activity, activity.savedPath);
	}
}
