package com.garretia.photobackgroundchanger;

import android.view.MotionEvent;
import android.view.View;

/**
 * Releasing a touch on the notification's picture opens the promoted app, as Let's go does.
 */
public class NotificationTouchListener extends LetsGoClickListener implements View.OnTouchListener {

	public NotificationTouchListener(AnotherActivity activity) {
		super(activity);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			onClick(v);
		}
		return true;
	}
}
