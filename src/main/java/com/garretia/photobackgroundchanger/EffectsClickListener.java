/*
 * Cycles the shared FinalActivity.effectIndex through nine states on each tap and shows the
 * matching image in mainImage. For states 1 to 8 the activity's effect method fills a static
 * bitmap field, and that field is then displayed; state 0 shows sourceBitmap unchanged.
 */
package com.garretia.photobackgroundchanger;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Each tap shows the cut-out through the next of the eight effects, then plain again.
 */
public class EffectsClickListener implements View.OnClickListener {

	FinalActivity activity;

	public EffectsClickListener(FinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Wraps at 9, so a tap from state 8 gives 0, the unfiltered source; being static, the
		// index carries over between FinalActivity instances.
		FinalActivity.effectIndex = (FinalActivity.effectIndex + 1) % 9;
		// Default for state 0, and also what is shown when an effect method throws, because shown
		// is only reassigned after the call returns.
		Bitmap shown = activity.sourceBitmap;
		try {
			switch (FinalActivity.effectIndex) {
			case 1:
				activity.invertColors();
				shown = FinalActivity.invertedBitmap;
				break;
			case 2:
				activity.toGrayscale();
				shown = FinalActivity.grayBitmap;
				break;
			case 3:
				activity.applySepia();
				shown = FinalActivity.sepiaBitmap;
				break;
			case 4:
				activity.applyGamma();
				shown = FinalActivity.gammaBitmap;
				break;
			case 5:
				activity.boostBlue();
				shown = FinalActivity.blueBitmap;
				break;
			case 6:
				activity.applyContrast();
				shown = FinalActivity.contrastBitmap;
				break;
			case 7:
				activity.boostRed();
				shown = FinalActivity.redBitmap;
				break;
			case 8:
				activity.boostBrightness();
				shown = FinalActivity.brightBitmap;
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.mainImage.setImageBitmap(shown);
	}
}
