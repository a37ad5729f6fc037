// Stand-in for the Facebook Audience Network class NativeAd, which cannot run here:
// loadAd reports a load to the listener on the main thread; the ad answers fixed text
// and image sizes and displays nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
	private AdListener listener;

	public enum MediaCacheFlag {
		ALL
	}

	public static class Image {
		private final int width;
		private final int height;

		Image(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
	}

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(MediaCacheFlag flag) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdLoaded(NativeAd.this);
				}
			}
		});
	}

	public String getAdTitle() {
		return "Sponsored";
	}

	public String getAdCallToAction() {
		return "Install";
	}

	public Image getAdIcon() {
		return new Image(64, 64);
	}

	public Image getAdCoverImage() {
		return new Image(1200, 628);
	}

	public void registerViewForInteraction(View view) {
	}

	public void destroy() {
		listener = null;
	}

	public static void downloadAndDisplayImage(Image image, ImageView imageView) {
	}
}
