// Plain stand-in for the ad service's ad-choices badge (short name); this stand-in never serves an
// ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view standing where a native ad's choices badge would be. */
public class b extends View {
  public b(Context context, p nativeAd, boolean expandable) {
    super(context);
  }
}
