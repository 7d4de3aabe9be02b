// Plain stand-in for the ad service's native ad frame; this stand-in never serves an ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import unnamed.NativeAdBase;

/** A frame that remembers which of its views show the parts that every native ad has. */
public class NativeAdView extends FrameLayout {
  private View headlineView;
  private View imageView;
  private View bodyView;
  private View callToActionView;

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public View getHeadlineView() {
    return headlineView;
  }

  public void setImageView(View view) {
    imageView = view;
  }

  public View getImageView() {
    return imageView;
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

  /** Ties the ad to this frame: there is never an ad here, so it does nothing. */
  public void setNativeAd(NativeAdBase ad) {
  }
}
