package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Something placed over the photo: it draws itself through its own matrix, which places it in
 * the sticker view.
 */
public abstract class Sticker {
  private final Matrix matrix = new Matrix();

  public Matrix getMatrix() {
    return matrix;
  }

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract void draw(Canvas canvas);

  /** Its bounds in the sticker view's coordinates. */
  public RectF getMappedBounds() {
    RectF bounds = new RectF(0, 0, getWidth(), getHeight());
    // An axis-aligned box around the mapped shape: 100x50 turned 90 degrees gives 50x100.
    matrix.mapRect(bounds);
    return bounds;
  }

  /** Whether the point, in the sticker view's coordinates, falls on this sticker. */
  public boolean contains(float x, float y) {
    Matrix inverse = new Matrix();
    // If the matrix cannot be inverted, inverse stays identity and the raw point is tested.
    matrix.invert(inverse);
    float[] point = {x, y};
    inverse.mapPoints(point);
    // Points on the edges count as inside.
    return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
  }
}
