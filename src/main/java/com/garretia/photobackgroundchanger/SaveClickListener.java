/*
 * Save button shared by two screens, with the behaviour picked by which constructor ran. In the
 * editor, the cut-out is handed on through the static FingerPaint.previewBitmap. In the final
 * screen, the composed layout is written to a file and its path is passed on.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * In FingerPaint, hands the cut-out on to FinalActivity; in FinalActivity, saves the picture and
 * opens it in NewClass.
 */
public class SaveClickListener implements View.OnClickListener {

	FingerPaint fingerPaint;
	FinalActivity finalActivity;

	public SaveClickListener(FingerPaint fingerPaint) {
		this.fingerPaint = fingerPaint;
	}

	public SaveClickListener(FinalActivity finalActivity) {
		this.finalActivity = finalActivity;
	}

	@Override
	public void onClick(View v) {
		if (fingerPaint != null) {
			// Set before startActivity so the new FinalActivity can read the static field.
			FingerPaint.previewBitmap = fingerPaint.paintView.getCutout();
			fingerPaint.showInterstitialAd();
			fingerPaint.startActivity(new Intent(fingerPaint, FinalActivity.class));
		} else {
			finalActivity.saveBitmapToFile(finalActivity.captureViewBitmap(finalActivity.rootLayout));
			// Success is judged by whether savedPath names an existing file, because the result of
			// the save call isn't used.
			boolean saved = finalActivity.savedPath != null && new File(finalActivity.savedPath).isFile();
			Toast.makeText(finalActivity, saved ? "Saved to " + finalActivity.savedPath : "Could not save the picture",
					Toast.LENGTH_LONG).show();
			finalActivity.showInterstitialAd();
			Intent intent = new Intent(finalActivity, NewClass.class);
			intent.putExtra("ss", finalActivity.savedPath);
			finalActivity.startActivity(intent);
		}
	}
}
