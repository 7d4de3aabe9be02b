// Plain stand-in for the ad service's loaded native ad; this stand-in never serves an ad, so none
// exists.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;

/** One loaded native ad. */
public abstract class NativeAdDetails {
  public abstract void sendImpression(Context context);

  public abstract void sendClick(Context context);

  public abstract Bitmap getImageBitmap();

  public abstract CharSequence getTitle();
}
