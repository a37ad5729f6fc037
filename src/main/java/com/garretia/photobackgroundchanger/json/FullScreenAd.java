/*
 * Activity that shows the full_screen_ad layout and acts as its own click listener. Only the close
 * view is registered, and any click that reaches onClick finishes the activity.
 */
package com.garretia.photobackgroundchanger.json;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garretia.photobackgroundchanger.R;

/**
 * Full-screen house-ad placeholder; its close button finishes it.
 */
public class FullScreenAd extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_ad);
		findViewById(R.id.close).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
