package com.garretia.photobackgroundchanger;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging the caption moves it; the touch is not consumed, so a tap still lets the user type.
 */
public class EditText_Handle implements View.OnTouchListener {

	FinalActivity activity;
	float offsetX, offsetY;

	public EditText_Handle(FinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			offsetX = v.getX() - event.getRawX();
			offsetY = v.getY() - event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			v.setX(event.getRawX() + offsetX);
			v.setY(event.getRawY() + offsetY);
			break;
		}
		return false;
	}
}
