// Plain stand-in for the ad service's content ad; this stand-in never serves an ad, so none exists.
package unnamed;

import java.util.List;

/** A native ad for content. */
public abstract class ContentAd extends NativeAdBase {
  /** Told when a content ad loads: never, here. */
  public interface OnContentAdLoadedListener {
    void onContentAdLoaded(ContentAd ad);
  }

  public abstract CharSequence getHeadline();

  public abstract CharSequence getBody();

  public abstract CharSequence getCallToAction();

  public abstract CharSequence getAdvertiser();

  public abstract List<NativeAdBase.Image> getImages();

  public abstract NativeAdBase.Image getLogo();
}
