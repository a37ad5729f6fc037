// Stand-in for the Google Mobile Ads class NativeExpressAdView, which cannot run here:
// an empty view that loads as the AdView stand-in does.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
