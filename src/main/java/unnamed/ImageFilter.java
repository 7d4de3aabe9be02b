package unnamed;

import android.graphics.Bitmap;

/**
 * A named photo filter: it returns a filtered version of the bitmap it is given.
 */
public interface ImageFilter {
  String getName();

  /**
   * May return the input itself, as FilterAdapter's plain filter does.
   */
  Bitmap apply(Bitmap bitmap);
}
