/*
 * Single click handler for the home screen that launches the system gallery picker over external
 * images.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a picture from the gallery for HomeActivity.onActivityResult.
 */
public class EditClickListener implements View.OnClickListener {

	/**
	 * Differs from PhotoClickListener.CAMERA_REQUEST (1), so a gallery pick and a camera shot can
	 * be told apart by request code.
	 */
	static final int GALLERY_REQUEST = 2;
	HomeActivity activity;

	public EditClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
	}
}
