// Plain stand-in for the ad service's native-ad video controller; this stand-in never serves an ad.
package unnamed;

/** The video side of a native ad: there is never a video. */
public class NativeVideoController {
  /** Video events; nothing plays, so none is ever called. */
  public abstract static class VideoLifecycleCallbacks {
    public void onVideoEnd() {
    }
  }

  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
  }

  public boolean hasVideoContent() {
    return false;
  }
}
