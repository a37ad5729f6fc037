// Stand-in for the Facebook Audience Network class AdView, which cannot run here:
// an empty view whose loadAd reports a load to the listener on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded(AdView.this);
				}
			}
		});
	}
}
