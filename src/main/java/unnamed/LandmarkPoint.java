package unnamed;

import android.graphics.PointF;

/** One landmark of a detected face: its type code and its position in image pixels. */
public class LandmarkPoint {
  private final int type;
  private final PointF position;

  public LandmarkPoint(int type, PointF position) {
    this.type = type;
    // Stored as given; changing the PointF later moves this landmark.
    this.position = position;
  }

  /** The type code; BitmapEffects reads 4, 6 and 10. */
  public int getType() {
    return type;
  }

  public PointF getPosition() {
    return position;
  }
}
