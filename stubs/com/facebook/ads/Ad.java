// Stand-in for the Facebook Audience Network class Ad, which cannot run here.
package com.facebook.ads;

public interface Ad {
}
