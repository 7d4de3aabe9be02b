package unnamed;

import java.util.List;

/** A face found in a photo, given by its landmarks. */
public class DetectedFace {
  private final List<LandmarkPoint> landmarks;

  public DetectedFace(List<LandmarkPoint> landmarks) {
    // Keeps the list itself, so later changes to it show through.
    this.landmarks = landmarks;
  }

  public List<LandmarkPoint> getLandmarks() {
    return landmarks;
  }
}
