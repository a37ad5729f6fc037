/*
 * Grid item handler for ViewActivity that starts NewClass with the path at the tapped position.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped picture in NewClass.
 */
public class ImageClickListener implements AdapterView.OnItemClickListener {

	ViewActivity activity;

	public ImageClickListener(ViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, NewClass.class);
		// position indexes imagePaths directly, so the grid must list paths in the same order;
		// "ss" is the same extra SaveClickListener uses.
		intent.putExtra("ss", activity.imagePaths[position]);
		activity.startActivity(intent);
	}
}
