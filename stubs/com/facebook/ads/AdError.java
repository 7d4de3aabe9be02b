// Plain stand-in for the ad service's load error; this stand-in never serves an ad.
package com.facebook.ads;

/** The error an ad listener receives when a load finds no ad. */
public class AdError {
}
