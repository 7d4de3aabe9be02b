// Plain stand-in for the ad service's native ad; this stand-in never serves an ad, so none exists.
package unnamed;

import android.graphics.drawable.Drawable;

/** What every native ad is. */
public abstract class NativeAdBase {
  /** One image of a native ad. */
  public abstract static class Image {
    public abstract Drawable getDrawable();
  }
}
