// Plain stand-in for the ad service's load error (short name); this stand-in never serves an ad.
package com.facebook.ads;

/** The error {@link m} and {@link s} receive when a load finds no ad. */
public class c {
}
