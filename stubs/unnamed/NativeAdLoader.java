// Plain stand-in for the ad service's native-ad loader; this stand-in never serves an ad.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A native-ad loader whose every load ends in {@code onAdFailedToLoad} on the main thread. */
public class NativeAdLoader {
  /** The error code of a request that found no ad. */
  private static final int ERROR_NO_FILL = 3;

  private final InterstitialListener listener;

  private NativeAdLoader(InterstitialListener listener) {
    this.listener = listener;
  }

  /** Answers "no ad" as a failed network request would, after the caller's code has run. */
  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_NO_FILL));
  }

  /** Gathers the loader's listeners; only the failure listener is ever called. */
  public static class Builder {
    private InterstitialListener listener;

    public Builder(Context context, String adUnitId) {
    }

    public Builder forAppInstallAd(AppInstallAd.OnAppInstallAdLoadedListener listener) {
      return this;
    }

    public Builder forContentAd(ContentAd.OnContentAdLoadedListener listener) {
      return this;
    }

    public Builder withNativeAdOptions(NativeAdLoadOptions options) {
      return this;
    }

    public Builder withAdListener(InterstitialListener listener) {
      this.listener = listener;
      return this;
    }

    public NativeAdLoader build() {
      return new NativeAdLoader(listener);
    }
  }
}
