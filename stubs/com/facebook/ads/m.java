// Plain stand-in for the ad service's interstitial listener (short names); this stand-in never
// serves an ad.
package com.facebook.ads;

/** Callbacks of a {@link j}; only {@link #a(a, c)} (the error) is ever called here. */
public interface m {
  void a(a ad);

  void a(a ad, c error);

  void b(a ad);

  void c(a ad);

  void d(a ad);

  void e(a ad);
}
