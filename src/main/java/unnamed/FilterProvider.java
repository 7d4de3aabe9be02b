/*
 * Builds a fresh list of filters on each call. Each one is a ColorMatrixFilter wrapping a 4x5
 * colour matrix whose rows give red, green, blue and alpha from the source channels plus an offset
 * in 0 to 255. Applying one draws the photo through the matrix onto a new bitmap of the same size,
 * and the source is left unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own filters, each a colour matrix drawn over a copy of the photo.
 */
public class FilterProvider {

  public static List<ImageFilter> getFilters(Context context) {
    List<ImageFilter> filters = new ArrayList<>();
    ColorMatrix gray = new ColorMatrix();
    gray.setSaturation(0f);
    filters.add(new ColorMatrixFilter("Grayscale", gray));
    ColorMatrix sepia = new ColorMatrix();
    sepia.setSaturation(0f);
    ColorMatrix tint = new ColorMatrix();
    tint.setScale(1f, 0.89f, 0.71f, 1f);
    // The photo is turned grey first and the tint then scales it, so a grey of 200 becomes about
    // 200, 178 and 142.
    sepia.postConcat(tint);
    filters.add(new ColorMatrixFilter("Sepia", sepia));
    // Each colour channel becomes 255 minus itself, and alpha is kept.
    filters.add(new ColorMatrixFilter("Invert", new ColorMatrix(new float[] {
        -1, 0, 0, 0, 255,
        0, -1, 0, 0, 255,
        0, 0, -1, 0, 255,
        0, 0, 0, 1, 0})));
    ColorMatrix warm = new ColorMatrix();
    warm.setScale(1.15f, 1.05f, 0.85f, 1f);
    filters.add(new ColorMatrixFilter("Warm", warm));
    ColorMatrix cool = new ColorMatrix();
    cool.setScale(0.85f, 1f, 1.15f, 1f);
    filters.add(new ColorMatrixFilter("Cool", cool));
    // Adds 40 to each channel, so 100 becomes 140 and anything above 215 is clamped to 255.
    filters.add(new ColorMatrixFilter("Bright", offset(1f, 40f)));
    // Scales by 1.5 around mid-grey, so 128 stays 128 while 0 and 255 are pushed past the ends and
    // clamped.
    filters.add(new ColorMatrixFilter("Contrast", offset(1.5f, -64f)));
    return filters;
  }

  /** Scales each colour channel and adds an offset to it. */
  private static ColorMatrix offset(float scale, float add) {
    return new ColorMatrix(new float[] {
        scale, 0, 0, 0, add,
        0, scale, 0, 0, add,
        0, 0, scale, 0, add,
        0, 0, 0, 1, 0});
  }

  private static class ColorMatrixFilter implements ImageFilter {
    private final String name;
    private final ColorMatrix matrix;

    ColorMatrixFilter(String name, ColorMatrix matrix) {
      this.name = name;
      this.matrix = matrix;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
      Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
          Bitmap.Config.ARGB_8888);
      Paint paint = new Paint();
      paint.setColorFilter(new ColorMatrixColorFilter(matrix));
      new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
      return result;
    }
  }
}
