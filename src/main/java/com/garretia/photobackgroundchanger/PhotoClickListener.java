/*
 * Launches the camera app to write a photo into a new file named after the current time. The path
 * is recorded before the launch so the result handler can find the file.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a picture with the camera into the picFolder; HomeActivity.onActivityResult reads it
 * from resultMap under the request code.
 */
public class PhotoClickListener implements View.OnClickListener {

	static final int CAMERA_REQUEST = 1;
	HomeActivity activity;

	public PhotoClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				+ "/picFolder/", System.currentTimeMillis() + ".jpg");
		// Stored before the launch because the camera's result carries no path when EXTRA_OUTPUT
		// is given; the map is static, so it outlives this listener.
		HomeActivity.resultMap.put(CAMERA_REQUEST, file.getAbsolutePath());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full-size image to this file instead of
		// returning a thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		activity.startActivityForResult(intent, CAMERA_REQUEST);
	}
}
