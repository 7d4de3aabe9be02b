// Plain stand-in for the ad service's load listener; this stand-in never serves an ad.
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

/** Load callbacks; only {@link #onFailedToReceiveAd} is ever called here. */
public interface AdEventListener {
  void onReceiveAd(Ad ad);

  void onFailedToReceiveAd(Ad ad);
}
