// Plain stand-in for the ad service's full-screen ad; this stand-in never serves an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Full-screen ads that never appear. */
public class StartAppAd {
  /** Shows an ad: there is never one, so it does nothing. */
  public static void showAd(Context context) {
  }

  /** Turns off the service's own splash ad: there is none, so it does nothing. */
  public static void disableSplash() {
  }
}
