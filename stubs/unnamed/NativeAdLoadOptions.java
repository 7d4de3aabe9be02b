// Plain stand-in for the ad service's native-ad settings; this stand-in never serves an ad.
package unnamed;

/** Settings for native-ad loads; with no ads there is nothing to keep. */
public class NativeAdLoadOptions {
  public static class Builder {
    public Builder setVideoOptions(NativeVideoOptions videoOptions) {
      return this;
    }

    public NativeAdLoadOptions build() {
      return new NativeAdLoadOptions();
    }
  }
}
