package unnamed;

import android.graphics.PointF;

/** A 2D vector in view pixels. */
public class Vector2D extends PointF {
  public Vector2D() {
  }

  /**
   * Signed angle in degrees that turns from onto to, in -180..180. Positive is clockwise on
   * screen, where y points down, the same sense as View.setRotation.
   */
  public static float getAngle(Vector2D from, Vector2D to) {
    // cross is |from||to|·sin and dot is |from||to|·cos, so atan2 gives the turn: (1,0) to (0,1)
    // is 90.
    double cross = from.x * to.y - from.y * to.x;
    double dot = from.x * to.x + from.y * to.y;
    return (float) Math.toDegrees(Math.atan2(cross, dot));
  }
}
