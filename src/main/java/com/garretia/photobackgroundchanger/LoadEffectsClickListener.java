/*
 * Launches the gallery picker from FinalActivity to choose a replacement background.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a new background from the gallery; FinalActivity.onActivityResult shows it.
 */
public class LoadEffectsClickListener implements View.OnClickListener {

	FinalActivity activity;

	public LoadEffectsClickListener(FinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 1 matches PhotoClickListener.CAMERA_REQUEST, but a result only returns to
		// the activity that started the request, so the two don't clash.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}
}
