package com.garretia.photobackgroundchanger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: counts the starts and opens HomeActivity.
 */
public class Splash extends Activity {

	static int splashCount = 0;
	/**
	 * The editor's hint shows while this is true.
	 */
	static boolean showHint = true;
	static int h;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		splashCount++;
		startActivity(new Intent(this, HomeActivity.class));
		finish();
	}
}
