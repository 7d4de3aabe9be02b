// Plain stand-in for the ad service's ad handle; this stand-in never serves an ad.
package com.startapp.android.publish.adsCommon;

/** An ad as the load listener receives it. */
public interface Ad {
}
