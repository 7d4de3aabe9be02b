package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes photos small enough for the editor to hold.
 */
public class BitmapLoader {
  /**
   * The largest width or height of a loaded photo.
   */
  static final int MAX_SIDE = 2048;

  /**
   * Decodes the file, subsampled by a power of two until neither side exceeds MAX_SIDE; null
   * when the file cannot be decoded.
   */
  public static Bitmap load(String path) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    int side = Math.max(options.outWidth, options.outHeight);
    options.inSampleSize = 1;
    // The ceiling division keeps an odd side from slipping past the limit. A side of 5000 gives
    // 5000, then 2500, then 1250 at sample size 4. An unreadable file leaves a side of -1, skips
    // the loop and decodes to null.
    while ((side + options.inSampleSize - 1) / options.inSampleSize > MAX_SIDE) {
      options.inSampleSize *= 2;
    }
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }
}
