// Plain stand-in for the ad service's interstitial ad (short names); this stand-in never serves an
// ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial that never loads: every load ends in the listener's error on the main thread. */
public class j implements a {
  private m listener;

  public j(Context context, String placementId) {
  }

  /** Load: answers "no ad" as a failed network request would, after the caller's code has run. */
  public void a() {
    new Handler(Looper.getMainLooper()).post(() -> listener.a(this, new c()));
  }

  /** Sets the listener. */
  public void a(m listener) {
    this.listener = listener;
  }

  /** Whether an ad is loaded: never. */
  public boolean b() {
    return false;
  }

  /** Show: does nothing, there is never an ad to show. */
  public void c() {
  }
}
