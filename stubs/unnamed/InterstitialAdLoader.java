// Plain stand-in for the ad service's interstitial ad; this stand-in never serves an ad.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial whose every load ends in {@code onAdFailedToLoad} on the main thread. */
public class InterstitialAdLoader {
  /** The error code of a request that found no ad. */
  private static final int ERROR_NO_FILL = 3;

  private InterstitialListener listener;

  public InterstitialAdLoader(Context context) {
  }

  /** The ad unit to load from: the stand-in loads nothing, so it keeps none. */
  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(InterstitialListener listener) {
    this.listener = listener;
  }

  /** Answers "no ad" as a failed network request would, after the caller's code has run. */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_NO_FILL));
  }

  public boolean isLoaded() {
    return false;
  }

  /** Does nothing: there is never an ad to show. */
  public void show() {
  }
}
