/*
 * Gesture handler for FinalActivity's main image that edits the activity's shared imageMatrix.
 * Each gesture copies the matrix into savedMatrix when it starts, and every move rebuilds
 * imageMatrix from that copy plus the whole offset or scale since the start, so rounding errors
 * don't build up. The activity's mode field records whether a drag or a zoom is under way.
 */
package com.garretia.photobackgroundchanger;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One finger drags the cut-out, two fingers pinch-zoom it about their midpoint.
 */
public class ImageTouchListener implements View.OnTouchListener {

	/**
	 * Values stored in FinalActivity.mode; NONE makes moves do nothing until a finger goes down
	 * again.
	 */
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	FinalActivity activity;
	/**
	 * Finger spacing when the second finger landed; the zoom factor is measured against it.
	 */
	float startDistance;

	public ImageTouchListener(FinalActivity activity) {
		this.activity = activity;
	}

	/**
	 * Spacing between the first two pointers, so it is only called when a second pointer is down.
	 */
	static float distance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		FinalActivity a = activity;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			a.savedMatrix.set(a.imageMatrix);
			a.startPoint.set(event.getX(), event.getY());
			a.mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			// Fingers closer than 10 px would give an unstable ratio, so the mode is left as it
			// was.
			if (startDistance > 10f) {
				a.savedMatrix.set(a.imageMatrix);
				a.midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				a.mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (a.mode == DRAG) {
				a.imageMatrix.set(a.savedMatrix);
				a.imageMatrix.postTranslate(event.getX() - a.startPoint.x, event.getY() - a.startPoint.y);
			} else if (a.mode == ZOOM && distance(event) > 10f) {
				// E.g. fingers that start 200 px apart and are now 300 px apart give scale 1.5
				// about the saved midpoint.
				a.scale = distance(event) / startDistance;
				a.imageMatrix.set(a.savedMatrix);
				a.imageMatrix.postScale(a.scale, a.scale, a.midPoint.x, a.midPoint.y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture, and the finger that stays down does not drag
			// until a new ACTION_DOWN.
			a.mode = NONE;
			break;
		}
		((ImageView) v).setImageMatrix(a.imageMatrix);
		return true;
	}
}
