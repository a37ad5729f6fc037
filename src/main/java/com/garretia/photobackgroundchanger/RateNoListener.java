/*
 * Negative button of the rate dialog; it only dismisses the dialog and stores nothing.
 */
package com.garretia.photobackgroundchanger;

import android.content.DialogInterface;

/**
 * NO of the rate dialog: closes it.
 */
public class RateNoListener implements DialogInterface.OnClickListener {

	HomeActivity activity;

	public RateNoListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
