package com.garretia.photobackgroundchanger;

/**
 * Opens the store page of the second promoted app.
 */
public class App2ClickListener extends App1ClickListener {

	public App2ClickListener(HomeActivity activity) {
		super(activity, 1);
	}
}
