package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Two-finger gesture detector. It reads the first two pointers of each event in the coordinates
 * the event carries (local to the touched view) and reports focus, span vector and scale factor.
 */
public class MultiTouchDetector {
  private final SimpleListener listener;
  private boolean inProgress;
  private float focusX;
  private float focusY;
  private final Vector2D currentSpan = new Vector2D();
  private final Vector2D previousSpan = new Vector2D();

  public MultiTouchDetector(SimpleListener listener) {
    this.listener = listener;
  }

  /**
   * Calls onScaleBegin when a second finger goes down, onScale on each move while the gesture runs
   * and onScaleEnd when a finger lifts or the gesture is cancelled. When onScale returns false the
   * previous span is kept, so the next scale factor is still measured from it.
   */
  public boolean onTouchEvent(View view, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        // A third finger does not restart a gesture that is already running.
        if (!inProgress && event.getPointerCount() >= 2) {
          measure(event);
          // Start span equals current span, so the first scale factor is 1.
          previousSpan.set(currentSpan);
          // If onScaleBegin returns false, moves are ignored until another finger goes down.
          inProgress = listener.onScaleBegin(view, this);
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (inProgress && event.getPointerCount() >= 2) {
          measure(event);
          if (listener.onScale(view, this)) {
            previousSpan.set(currentSpan);
          }
        }
        break;
      case MotionEvent.ACTION_POINTER_UP:
      // Any finger lifting ends the gesture, even with three down; it restarts only on a new
      // pointer down.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (inProgress) {
          inProgress = false;
          listener.onScaleEnd(view, this);
        }
        break;
      default:
        break;
    }
    // Always true, whether or not a gesture is running.
    return true;
  }

  private void measure(MotionEvent event) {
    float x0 = event.getX(0);
    float y0 = event.getY(0);
    float x1 = event.getX(1);
    float y1 = event.getY(1);
    // Fingers at (0,0) and (100,40) give focus (50,20) and span vector (100,40).
    focusX = (x0 + x1) / 2;
    focusY = (y0 + y1) / 2;
    currentSpan.set(x1 - x0, y1 - y0);
  }

  public boolean isInProgress() {
    return inProgress;
  }

  public float getFocusX() {
    return focusX;
  }

  public float getFocusY() {
    return focusY;
  }

  /** The vector from the first finger to the second. */
  public Vector2D getCurrentSpanVector() {
    // The same object every time; it changes with the next measured event.
    return currentSpan;
  }

  /** Current span length over the previous one; 1 while the previous span is zero. */
  public float getScaleFactor() {
    float previous = previousSpan.length();
    // Example: previous span 100 and current 150 give 1.5.
    return previous == 0 ? 1.0F : currentSpan.length() / previous;
  }

  /** Gesture callbacks; the defaults accept the gesture and keep the start span. */
  public static class SimpleListener {
    public boolean onScaleBegin(View view, MultiTouchDetector detector) {
      return true;
    }

    public boolean onScale(View view, MultiTouchDetector detector) {
      // False keeps the start span, so every factor is measured from the gesture start.
      return false;
    }

    public void onScaleEnd(View view, MultiTouchDetector detector) {
    }
  }
}
