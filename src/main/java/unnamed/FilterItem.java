package unnamed;

import android.graphics.Bitmap;

/**
 * One entry of the filter list: its preview, its name and its filter (null for the plain photo).
 */
public class FilterItem {
  public Bitmap bitmap;
  public String name;
  /**
   * Null marks the plain item; FilterAdapter then hands on NO_FILTER.
   */
  public ImageFilter filter;
}
