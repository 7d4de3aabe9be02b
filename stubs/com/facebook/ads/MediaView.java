// Plain stand-in for the ad service's native-ad media view; this stand-in never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view standing where a native ad's media would play. */
public class MediaView extends View {
  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
