// Stand-in for the Facebook Audience Network class AdSize, which cannot run here.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
