// Stand-in for the Google Mobile Ads class MobileAds, which cannot run here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	public static void initialize(Context context, String applicationId) {
	}
}
