// Plain stand-in for the ad service's ad handle; this stand-in never serves an ad.
package com.facebook.ads;

/** An ad as its listener callbacks receive it. */
public interface Ad {
}
