// Plain stand-in for the ad service's app-install ad; this stand-in never serves an ad, so none
// exists.
package unnamed;

import java.util.List;

/** A native ad for an app. */
public abstract class AppInstallAd extends NativeAdBase {
  /** Told when an app-install ad loads: never, here. */
  public interface OnAppInstallAdLoadedListener {
    void onAppInstallAdLoaded(AppInstallAd ad);
  }

  public abstract NativeVideoController getVideoController();

  public abstract CharSequence getHeadline();

  public abstract CharSequence getBody();

  public abstract CharSequence getCallToAction();

  public abstract NativeAdBase.Image getIcon();

  public abstract List<NativeAdBase.Image> getImages();

  public abstract CharSequence getPrice();

  public abstract CharSequence getStore();

  public abstract Double getStarRating();
}
