// Plain stand-in for the ad service's native-ad listener (short names); this stand-in never serves
// an ad.
package com.facebook.ads;

/** Callbacks of a {@link p}; only {@link #a(a, c)} (the error) is ever called here. */
public interface s {
  void a(a ad);

  void a(a ad, c error);

  void b(a ad);

  void c(a ad);

  void d(a ad);
}
