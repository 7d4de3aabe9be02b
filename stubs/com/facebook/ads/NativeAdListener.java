// Plain stand-in for the ad service's native-ad listener; this stand-in never serves an ad.
package com.facebook.ads;

/** Callbacks of a {@link NativeAd}; only {@link #onError} is ever called here. */
public interface NativeAdListener {
  void onMediaDownloaded(Ad ad);

  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
