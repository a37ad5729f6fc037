/*
 * Click handler bound to one FingerPaint activity; each tap reaches that activity's paint view and
 * calls its undo.
 */
package com.garretia.photobackgroundchanger;

import android.view.View;

public class UndoClickListener implements View.OnClickListener {

	FingerPaint fingerPaint;

	public UndoClickListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	@Override
	public void onClick(View v) {
		fingerPaint.paintView.undo();
	}
}
