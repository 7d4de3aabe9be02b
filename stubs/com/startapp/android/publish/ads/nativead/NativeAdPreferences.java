// Plain stand-in for the ad service's native-ad request settings; this stand-in never serves an
// ad.
package com.startapp.android.publish.ads.nativead;

/** Request settings; the stand-in loads nothing, so it keeps none of them. */
public class NativeAdPreferences {
  public NativeAdPreferences setAdsNumber(int adsNumber) {
    return this;
  }

  public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
    return this;
  }

  public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
    return this;
  }
}
