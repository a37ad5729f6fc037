// Stand-in for the Facebook Audience Network class InterstitialAd, which cannot run here:
// loadAd reports a load to the listener on the main thread, show shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded(InterstitialAd.this);
				}
			}
		});
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
		listener = null;
	}
}
