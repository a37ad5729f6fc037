package com.garretia.photobackgroundchanger;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the editor's hint hides it for the rest of the run.
 */
public class HintTouchListener implements View.OnTouchListener {

	FingerPaint fingerPaint;

	public HintTouchListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		fingerPaint.hintImage.setVisibility(View.GONE);
		Splash.showHint = false;
		return true;
	}
}
