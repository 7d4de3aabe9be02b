// Plain stand-in for the ad service's content ad frame; this stand-in never serves an ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A frame that remembers which of its views show each part of a content ad. */
public class NativeContentAdView extends NativeAdView {
  private View logoView;
  private View advertiserView;

  public NativeContentAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLogoView(View view) {
    logoView = view;
  }

  public View getLogoView() {
    return logoView;
  }

  public void setAdvertiserView(View view) {
    advertiserView = view;
  }

  public View getAdvertiserView() {
    return advertiserView;
  }
}
