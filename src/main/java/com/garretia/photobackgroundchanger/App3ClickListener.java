package com.garretia.photobackgroundchanger;

/**
 * Opens the store page of the third promoted app.
 */
public class App3ClickListener extends App1ClickListener {

	public App3ClickListener(HomeActivity activity) {
		super(activity, 2);
	}
}
