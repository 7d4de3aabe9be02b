// Plain stand-in for the ad service's native ad (short names); this stand-in never serves an ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import java.util.List;

/** A native ad that never loads: every load ends in the listener's error on the main thread. */
public class p implements a {
  private s listener;

  public p(Context context, String placementId) {
  }

  /** Sets the listener. */
  public void a(s listener) {
    this.listener = listener;
  }

  /** Load: answers "no ad" as a failed network request would, after the caller's code has run. */
  public void h() {
    new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new c()));
  }

  /** Whether an ad is loaded: never. */
  public boolean i() {
    return false;
  }

  /** Unregisters the ad's views: there are none. */
  public void r() {
  }

  /** Title: none without an ad. */
  public CharSequence k() {
    return null;
  }

  /** Social context: none without an ad. */
  public CharSequence n() {
    return null;
  }

  /** Body: none without an ad. */
  public CharSequence l() {
    return null;
  }

  /** Call to action: none without an ad. */
  public CharSequence m() {
    return null;
  }

  /** Registers the ad's views for clicks: does nothing without an ad. */
  public void a(View adView, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
  }
}
