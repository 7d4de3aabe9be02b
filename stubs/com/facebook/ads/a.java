// Plain stand-in for the ad service's ad handle (short name); this stand-in never serves an ad.
package com.facebook.ads;

/** An ad as the short-named listener callbacks receive it. */
public interface a {
}
