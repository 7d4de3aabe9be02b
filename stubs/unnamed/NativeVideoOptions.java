// Plain stand-in for the ad service's native-video settings; this stand-in never serves an ad.
package unnamed;

/** Video settings for native ads; with no ads there is nothing to set. */
public class NativeVideoOptions {
  public static class Builder {
    public NativeVideoOptions build() {
      return new NativeVideoOptions();
    }
  }
}
