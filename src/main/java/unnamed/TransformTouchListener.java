/*
 * Lets the user drag, pinch-scale and twist-rotate a view by changing its translation, scale,
 * rotation and pivot directly. Each event goes first to a MultiTouchDetector, whose
 * TransformGestureListener turns two-finger gestures into TransformParams and applies them;
 * onTouch handles one-finger drags and skips them while that gesture is in progress. The public
 * flags and scale limits are read on each event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class TransformTouchListener implements View.OnTouchListener {
  public boolean rotationEnabled = true;
  public boolean translationEnabled = true;
  public boolean scalingEnabled = true;
  public float minScale = 0.5F;
  public float maxScale = 10.0F;
  private MultiTouchDetector gestureDetector;
  private float lastX;
  private float lastY;
  /**
   * Id of the finger driving one-finger drags, or -1 when none is tracked.
   */
  private int pointerId = -1;

  public TransformTouchListener() {
    this.gestureDetector = new MultiTouchDetector(new TransformTouchListener.TransformGestureListener());
  }

  /**
   * Wraps once into -180..180; for example 170 + 20 = 190 becomes -170.
   */
  private static float normalizeAngle(float angle) {
    if (angle > 180.0F) {
      angle -= 360.0F;
    } else if (angle < -180.0F) {
      angle += 360.0F;
    }

    return angle;
  }

  private static void applyTransform(View view, TransformParams params) {
    setPivot(view, params.pivotX, params.pivotY);
    translateView(view, params.deltaX, params.deltaY);
    float newScale = view.getScaleX() * params.scale;
    // Clamped to the limits; scale 8 times factor 1.5 is 12, which becomes 10 with the default
    // maximum.
    newScale = Math.max(params.minScale, Math.min(params.maxScale, newScale));
    view.setScaleX(newScale);
    view.setScaleY(newScale);
    float newRotation = view.getRotation() + params.rotation;
    newRotation = normalizeAngle(newRotation);
    view.setRotation(newRotation);
  }

  private static void translateView(View view, float deltaX, float deltaY) {
    float[] deltaVector = new float[] { deltaX, deltaY };
    // The delta is in the view's own rotated and scaled coordinates; mapping it through the view
    // matrix turns it into a translation in the parent's coordinates.
    view.getMatrix().mapVectors(deltaVector);
    view.setTranslationX(view.getTranslationX() + deltaVector[0]);
    view.setTranslationY(view.getTranslationY() + deltaVector[1]);
  }

  /**
   * Moves the pivot without visibly moving the view: the view's origin is mapped before and after
   * the change and the shift is taken back out of the translation.
   */
  private static void setPivot(View view, float pivotX, float pivotY) {
    if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
      float[] prevPoint = new float[] { 0.0F, 0.0F };
      view.getMatrix().mapPoints(prevPoint);
      view.setPivotX(pivotX);
      view.setPivotY(pivotY);
      float[] currPoint = new float[] { 0.0F, 0.0F };
      view.getMatrix().mapPoints(currPoint);
      float offsetX = currPoint[0] - prevPoint[0];
      float offsetY = currPoint[1] - prevPoint[1];
      view.setTranslationX(view.getTranslationX() - offsetX);
      view.setTranslationY(view.getTranslationY() - offsetY);
    }
  }

  public boolean onTouch(View view, MotionEvent event) {
    this.gestureDetector.onTouchEvent(view, event);
    int pointerIndex;
    if (this.translationEnabled) {
      touchSwitch:
      switch (event.getAction() & event.getActionMasked()) {
        case 0:
          this.lastX = event.getX();
          this.lastY = event.getY();
          this.pointerId = event.getPointerId(0);
          break;
        case 1:
        case 3:
          this.pointerId = -1;
          break;
        case 2:
          pointerIndex = event.findPointerIndex(this.pointerId);
          if (pointerIndex == -1) {
            break;
          }

          float x = event.getX(pointerIndex);
          float y = event.getY(pointerIndex);
          if (this.gestureDetector.isInProgress()) {
            break;
          }

          // lastX and lastY stay fixed as the grab point in the view's own coordinates; since the
          // view follows the finger, each move shifts it by the finger's distance from that point.
          translateView(view, x - this.lastX, y - this.lastY);
          break;
        case 6:
          // Takes the pointer index from the action's second byte.
          pointerIndex = (event.getAction() & '\uff00') >> 8;
          if (event.getPointerId(pointerIndex) == this.pointerId) {
            // When the tracked finger lifts, tracking passes to the other of the first two fingers
            // from its current position, so the view does not jump.
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            this.lastX = event.getX(newPointerIndex);
            this.lastY = event.getY(newPointerIndex);
            this.pointerId = event.getPointerId(newPointerIndex);
          }
          break;
        default:
          break touchSwitch;
      }
    }

    // Always consumes the event, so this listener keeps receiving the rest of the gesture.
    return true;
  }

  class TransformParams {
    public float deltaY;
    public float deltaX;
    public float pivotY;
    public float pivotX;
    public float scale;
    public float rotation;
    public float minScale;
    public float maxScale;

  }

  class TransformGestureListener extends MultiTouchDetector.SimpleListener {
    private Vector2D previousVector;
    private float startX;
    private float startY;

    private TransformGestureListener() {
      this.previousVector = new Vector2D();
    }

    public boolean onScaleBegin(View view, MultiTouchDetector detector) {
      this.startX = detector.getFocusX();
      this.startY = detector.getFocusY();
      this.previousVector.set(detector.getCurrentSpanVector());
      return true;
    }

    public boolean onScale(View view, MultiTouchDetector detector) {
      TransformTouchListener.TransformParams params = new TransformParams();
      params.scale = TransformTouchListener.this.scalingEnabled ? detector.getScaleFactor() : 1.0F;
      Vector2D currentVector = detector.getCurrentSpanVector();
      // Angle between the span vector saved at gesture start and the current one.
      params.rotation =
          TransformTouchListener.this.rotationEnabled ? Vector2D.getAngle(this.previousVector, currentVector) : 0.0F;
      // Translation is the focus point's shift since the gesture began; the pivot stays at the
      // starting focus point.
      params.deltaX =
          TransformTouchListener.this.translationEnabled ? detector.getFocusX() - this.startX : 0.0F;
      params.deltaY =
          TransformTouchListener.this.translationEnabled ? detector.getFocusY() - this.startY : 0.0F;
      params.pivotX = this.startX;
      params.pivotY = this.startY;
      params.minScale = TransformTouchListener.this.minScale;
      params.maxScale = TransformTouchListener.this.maxScale;
      TransformTouchListener.applyTransform(view, params);
      return false;
    }
  }
}
