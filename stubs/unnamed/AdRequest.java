// Plain stand-in for the ad service's ad request; this stand-in never serves an ad.
package unnamed;

/** One ad request; the stand-in loads nothing, so it carries nothing. */
public class AdRequest {
  public static class Builder {
    /** Marks a test device: nothing to mark here. */
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
