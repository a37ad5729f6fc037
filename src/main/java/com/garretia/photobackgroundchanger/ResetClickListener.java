/*
 * Reset button of FingerPaint, which clears every stroke and the redo history through
 * PaintView.reset.
 */
package com.garretia.photobackgroundchanger;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {

	FingerPaint fingerPaint;

	public ResetClickListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	@Override
	public void onClick(View v) {
		fingerPaint.paintView.reset();
	}
}
