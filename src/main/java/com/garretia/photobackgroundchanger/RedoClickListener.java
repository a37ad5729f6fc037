/*
 * Redo button of FingerPaint, which restores the most recently undone stroke through
 * PaintView.redo.
 */
package com.garretia.photobackgroundchanger;

import android.view.View;

public class RedoClickListener implements View.OnClickListener {

	FingerPaint fingerPaint;

	public RedoClickListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	@Override
	public void onClick(View v) {
		fingerPaint.paintView.redo();
	}
}
