// Plain stand-in for the ad service's native ad; this stand-in never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.util.List;

/** A native ad that never loads: every load ends in {@code onError} on the main thread. */
public class NativeAd implements Ad {
  private NativeAdListener listener;

  public NativeAd(Context context, String placementId) {
  }

  public void setAdListener(NativeAdListener listener) {
    this.listener = listener;
  }

  /** Answers "no ad" as a failed network request would, after the caller's code has run. */
  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, new AdError()));
  }

  /**
   * Always false here; the real NativeAd gives true once a load has succeeded.
   */
  public boolean isAdLoaded() {
    return false;
  }

  /** Unregisters the ad's views: there are none. */
  public void unregisterView() {
  }

  /** None without an ad. */
  public String getAdvertiserName() {
    return null;
  }

  /** None without an ad. */
  public String getAdSocialContext() {
    return null;
  }

  /** None without an ad. */
  public String getAdBodyText() {
    return null;
  }

  /** None without an ad. */
  public String getAdCallToAction() {
    return null;
  }

  /** Registers the ad's views for clicks: does nothing without an ad. */
  public void registerViewForInteraction(View adView, MediaView mediaView, ImageView iconView,
      List<View> clickableViews) {
  }
}
