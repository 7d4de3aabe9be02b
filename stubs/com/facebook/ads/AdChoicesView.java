// Plain stand-in for the ad service's ad-choices badge; this stand-in never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view standing where a native ad's choices badge would be. */
public class AdChoicesView extends View {
  /**
   * Ignores the ad and shows no badge, unlike the SDK's view.
   */
  public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
    super(context);
  }
}
