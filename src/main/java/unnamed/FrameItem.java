package unnamed;

/**
 * One frame of the editor: its thumbnail for the style list (a URL, or "offLine" with a bundled
 * drawable) and the frame drawable shown over the photo.
 */
public class FrameItem {
  private final String imageUrl;
  /**
   * Null for gallery frames; for style thumbnails resId is 0 instead.
   */
  private final Integer imageRes;
  private final int resId;

  public FrameItem(String imageUrl, Integer imageRes, int resId) {
    this.imageUrl = imageUrl;
    this.imageRes = imageRes;
    this.resId = resId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public Integer getImageRes() {
    return imageRes;
  }

  public int getResId() {
    return resId;
  }
}
