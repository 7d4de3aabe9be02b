// Plain stand-in for the ad service's interstitial ad; this stand-in never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial that never loads: every load ends in {@code onError} on the main thread. */
public class InterstitialAd implements Ad {
  private InterstitialAdListener listener;

  /**
   * The context and placement id are ignored.
   */
  public InterstitialAd(Context context, String placementId) {
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  /** Answers "no ad" as a failed network request would, after the caller's code has run. */
  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError()));
  }

  public boolean isAdLoaded() {
    return false;
  }

  /** Does nothing: there is never an ad to show. */
  public void show() {
  }
}
