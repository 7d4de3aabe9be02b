/*
 * Writes a 4200 by 1400 JPEG to a temporary file, loads it back through BitmapLoader.load, and
 * checks three things about the result: its width is no more than MAX_SIDE, it is more than half
 * of MAX_SIDE, and it keeps the source's width-to-height ratio of 4200 / 1400 = 3.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void largePhotoIsScaledWithinBoundsKeepingAspect() throws Exception {
    File file = folder.newFile("large.jpg");
    Bitmap large = Bitmap.createBitmap(4200, 1400, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(file)) {
      large.compress(Bitmap.CompressFormat.JPEG, 80, out);
    }
    Bitmap loaded = BitmapLoader.load(file.getPath());
    assertTrue(loaded.getWidth() + "", loaded.getWidth() <= BitmapLoader.MAX_SIDE);
    // With the check above, the width must fall in the range (MAX_SIDE / 2, MAX_SIDE]. A loader
    // that shrinks the photo far below the limit fails here, even if it keeps the shape.
    assertTrue(loaded.getWidth() + "", loaded.getWidth() > BitmapLoader.MAX_SIDE / 2);
    assertEquals(3f, loaded.getWidth() / (float) loaded.getHeight(), 0.01f);
  }
}
