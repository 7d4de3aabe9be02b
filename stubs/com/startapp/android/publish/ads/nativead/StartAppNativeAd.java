// Plain stand-in for the ad service's native-ad loader; this stand-in never serves an ad.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.util.ArrayList;

/** A native-ad loader whose every load ends in {@code onFailedToReceiveAd} on the main thread. */
public class StartAppNativeAd implements Ad {
  public StartAppNativeAd(Context context) {
  }

  /** The loaded ads: always none. */
  public ArrayList<NativeAdDetails> getNativeAds() {
    return new ArrayList<>();
  }

  /** Answers "no ad" as a failed network request would, after the caller's code has run. */
  public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
  }
}
