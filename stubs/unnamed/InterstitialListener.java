// Plain stand-in for the ad service's ad listener; this stand-in never serves an ad.
package unnamed;

/**
 * Ad callbacks, each a no-op that a screen overrides as it needs. Only
 * {@link #onAdFailedToLoad(int)} is ever called here.
 */
public abstract class InterstitialListener {
  public void onAdLoaded() {
  }

  public void onAdOpened() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }
}
