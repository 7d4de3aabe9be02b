// Plain stand-in for the ad service's app-install ad frame; this stand-in never serves an ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A frame that remembers which of its views show each part of an app-install ad. */
public class NativeAppInstallAdView extends NativeAdView {
  private View iconView;
  private View priceView;
  private View starRatingView;
  private View storeView;

  public NativeAppInstallAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public View getIconView() {
    return iconView;
  }

  public void setPriceView(View view) {
    priceView = view;
  }

  public View getPriceView() {
    return priceView;
  }

  public void setStarRatingView(View view) {
    starRatingView = view;
  }

  public View getStarRatingView() {
    return starRatingView;
  }

  public void setStoreView(View view) {
    storeView = view;
  }

  public View getStoreView() {
    return storeView;
  }

  /** The video view: nothing reads it back here. */
  public void setMediaView(MediaView mediaView) {
  }
}
