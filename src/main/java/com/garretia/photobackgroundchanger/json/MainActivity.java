package com.garretia.photobackgroundchanger.json;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garretia.photobackgroundchanger.R;

/**
 * Asks whether to leave: Exit closes the app, Cancel or back returns to the home screen below.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_dialog);
		findViewById(R.id.exit).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.exit) {
			finishAffinity();
		} else {
			finish();
		}
	}
}
