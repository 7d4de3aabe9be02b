package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for the touch-view library's TouchImageView: a small working replacement with only
 * the members this app calls. An ImageView that shows its image fitted and zooms it, from one
 * to four times, with a pinch around the fingers.
 */
public class TouchImageView extends ImageView {
  private static final float MAX_ZOOM = 4f;
  private final ScaleGestureDetector scaleDetector;
  private final Matrix fitMatrix = new Matrix();
  private final Matrix zoomMatrix = new Matrix();
  private float zoom = 1f;

  public TouchImageView(Context context) {
    this(context, null);
  }

  public TouchImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    scaleDetector = new ScaleGestureDetector(context,
        new ScaleGestureDetector.SimpleOnScaleGestureListener() {
          @Override
          public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (getScaleType() != ScaleType.MATRIX) {
              // Zooming starts from the fitted image as it is drawn now.
              fitMatrix.set(getImageMatrix());
              zoomMatrix.set(fitMatrix);
              zoom = 1f;
              setScaleType(ScaleType.MATRIX);
            }
            return true;
          }

          @Override
          public boolean onScale(ScaleGestureDetector detector) {
            float next = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
            float factor = next / zoom;
            zoom = next;
            zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            if (zoom == 1f) {
              // Back at the fitted size, the image goes back to its fitted place.
              zoomMatrix.set(fitMatrix);
            }
            setImageMatrix(zoomMatrix);
            return true;
          }
        });
  }

  /** A new image is shown fitted again. */
  @Override
  public void setImageURI(Uri uri) {
    setScaleType(ScaleType.FIT_CENTER);
    super.setImageURI(uri);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only pinches are handled here; the library's TouchImageView also pans a zoomed image and
    // zooms on a double tap.
    scaleDetector.onTouchEvent(event);
    return true;
  }
}
