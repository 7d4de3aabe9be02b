// Plain stand-in for the ad service's app-install ad frame; this stand-in never serves an ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.NativeAdBase;

/** A frame that remembers which of its views show each part of an app-install ad. */
public class NativeAppInstallAdView extends FrameLayout {
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View priceView;
  private View starRatingView;
  private View storeView;

  public NativeAppInstallAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public View getBodyView() {
    return bodyView;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public View getCallToActionView() {
    return callToActionView;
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

  /** The main image view: nothing reads it back here. */
  public void setImageView(View view) {
  }

  /** The video view: nothing reads it back here. */
  public void setMediaView(MediaView mediaView) {
  }

  /** Ties the ad to this frame: there is never an ad here, so it does nothing. */
  public void setNativeAd(NativeAdBase ad) {
  }
}
