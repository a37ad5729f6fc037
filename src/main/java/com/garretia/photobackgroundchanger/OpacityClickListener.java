/*
 * One object serves as both the panel toggle's click listener and the SeekBar's change listener,
 * writing the opacity into FinalActivity.
 */
package com.garretia.photobackgroundchanger;

import android.view.View;
import android.widget.SeekBar;

/**
 * Shows or hides the opacity panel, whose SeekBar sets the cut-out's opacity in percent.
 */
public class OpacityClickListener implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	FinalActivity activity;

	public OpacityClickListener(FinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The SeekBar is looked up and wired on the first tap, so slider changes reach this
		// listener only after the panel has been toggled once.
		if (activity.opacitySeekBar == null) {
			activity.opacitySeekBar = (SeekBar) activity.findViewById(R.id.opacity_seek);
			activity.opacitySeekBar.setOnSeekBarChangeListener(this);
		}
		boolean shown = activity.opacityLayout.getVisibility() == View.VISIBLE;
		activity.opacityLayout.setVisibility(shown ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.opacity = progress;
		// progress / 100, e.g. 40 gives alpha 0.4, while opacity keeps the raw value.
		activity.mainImage.setAlpha(progress / 100f);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
