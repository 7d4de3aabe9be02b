// Plain stand-in for the ad service's set-up call; this stand-in never serves an ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Start-up of the ad service: nothing to start here. */
public class StartAppSDK {
  public static void init(Context context, String appId, boolean returnAds) {
  }
}
