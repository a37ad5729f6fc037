// Stand-in for the Google Mobile Ads class AdRequest, which cannot run here.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
