package com.garretia.photobackgroundchanger;

import android.view.View;

/**
 * Opens the colour picker on the brush colour; the picked colour marks the next strokes.
 */
public class OptionClickListener implements View.OnClickListener, ColorPickerDialog.OnColorSelectedListener {

	FingerPaint fingerPaint;

	public OptionClickListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	@Override
	public void onClick(View v) {
		new ColorPickerDialog(fingerPaint, fingerPaint.brushColor, this).show();
	}

	@Override
	public void onColorSelected(int color) {
		fingerPaint.brushColor = color;
		fingerPaint.paintView.setColor(color);
	}
}
