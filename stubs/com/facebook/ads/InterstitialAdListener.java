// Plain stand-in for the ad service's interstitial listener; this stand-in never serves an ad.
package com.facebook.ads;

/** Callbacks of an {@link InterstitialAd}; only {@link #onError} is ever called here. */
public interface InterstitialAdListener {
  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);

  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
