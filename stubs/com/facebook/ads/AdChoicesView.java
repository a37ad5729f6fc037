// Stand-in for the Facebook Audience Network class AdChoicesView, which cannot run here:
// an empty view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
	public AdChoicesView(Context context, NativeAd nativeAd) {
		super(context);
	}
}
