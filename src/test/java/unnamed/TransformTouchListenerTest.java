package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Touches go through a parent FrameLayout, which hands the view its events in the view's own
 * (transformed) coordinates, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class TransformTouchListenerTest {
  private FrameLayout parent;
  private View view;
  private TransformTouchListener listener;

  @Before
  public void setUp() {
    parent = new FrameLayout(RuntimeEnvironment.getApplication());
    view = new View(RuntimeEnvironment.getApplication());
    parent.addView(view, new FrameLayout.LayoutParams(200, 200));
    // Laid out by hand so the view has bounds (0, 0)-(200, 200) before any touch; otherwise it has
    // zero size and touches miss it.
    parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    parent.layout(0, 0, 400, 400);
    listener = new TransformTouchListener();
    view.setOnTouchListener(listener);
  }

  /** Sends one event with the given pointers as (x, y) pairs in parent coordinates. */
  private void touch(int action, float... xy) {
    int count = xy.length / 2;
    MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
    MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
    for (int i = 0; i < count; i++) {
      props[i] = new MotionEvent.PointerProperties();
      // Ids follow indices, so the pointer at index 1 is the one SECOND_DOWN and SECOND_UP name.
      props[i].id = i;
      props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
      coords[i] = new MotionEvent.PointerCoords();
      coords[i].x = xy[2 * i];
      coords[i].y = xy[2 * i + 1];
      coords[i].pressure = 1;
      coords[i].size = 1;
    }
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0,
        android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    parent.dispatchTouchEvent(event);
    event.recycle();
  }

  /**
   * Pointer index 1 packed into the action: the second finger is the one going down.
   */
  private static final int SECOND_DOWN =
      MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
  private static final int SECOND_UP =
      MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

  /** Two fingers go down at a, move to b (twice, as a device repeats moves) and lift. */
  private void twoFingers(float[] a, float[] b) {
    // The first finger goes down alone, as on a device; SECOND_DOWN then carries both pointers.
    touch(MotionEvent.ACTION_DOWN, a[0], a[1]);
    touch(SECOND_DOWN, a);
    touch(MotionEvent.ACTION_MOVE, b);
    touch(MotionEvent.ACTION_MOVE, b);
    touch(SECOND_UP, b);
    touch(MotionEvent.ACTION_UP, b[0], b[1]);
  }

  @Test
  public void oneFingerDragMovesTheViewWithTheFinger() {
    touch(MotionEvent.ACTION_DOWN, 50, 50);
    touch(MotionEvent.ACTION_MOVE, 70, 60);
    touch(MotionEvent.ACTION_MOVE, 80, 90);
    touch(MotionEvent.ACTION_UP, 80, 90);
    // The finger moves from (50, 50) to (80, 90), so the translation should be (30, 40); 0.5 px of
    // slack allows for rounding.
    assertEquals(30f, view.getTranslationX(), 0.5f);
    assertEquals(40f, view.getTranslationY(), 0.5f);
    assertEquals(1f, view.getScaleX(), 0f);
    assertEquals(0f, view.getRotation(), 0f);
  }

  @Test
  public void pinchScalesWithinMinAndMax() {
    // Set directly: the limits are fields the test can reach in the package.
    listener.minScale = 0.5f;
    listener.maxScale = 3f;
    // Spread from 40 px apart to 80 px: scale 2, inside the limits.
    twoFingers(new float[] {80, 100, 120, 100}, new float[] {60, 100, 140, 100});
    assertEquals(2f, view.getScaleX(), 0.05f);
    assertEquals(2f, view.getScaleY(), 0.05f);
    assertEquals(0f, view.getRotation(), 0.5f);
    // Spreading 40 px to 160 px on top asks for 8: held at maxScale.
    twoFingers(new float[] {80, 100, 120, 100}, new float[] {20, 100, 180, 100});
    assertEquals(3f, view.getScaleX(), 0.001f);
    // Pinching 160 px to 10 px asks for 3/16: held at minScale.
    twoFingers(new float[] {20, 100, 180, 100}, new float[] {95, 100, 105, 100});
    assertEquals(0.5f, view.getScaleX(), 0.001f);
  }

  @Test
  public void twoFingerRotationTurnsTheViewAndWrapsPast180() {
    // Turning the finger pair a quarter clockwise about (100, 100) rotates the view by 90.
    twoFingers(new float[] {60, 100, 140, 100}, new float[] {100, 60, 100, 140});
    assertEquals(90f, view.getRotation(), 0.5f);
    assertEquals(1f, view.getScaleX(), 0.01f);
    // The focus stayed put, so the view did not move on screen: (100, 100) still maps to itself.
    float[] centre = {100, 100};
    // getMatrix leaves out the view's left and top, so those are added to get parent coordinates.
    view.getMatrix().mapPoints(centre);
    assertEquals(100f, centre[0] + view.getLeft(), 0.5f);
    assertEquals(100f, centre[1] + view.getTop(), 0.5f);
    // 90 + 135 = 225 is brought back to -135.
    twoFingers(new float[] {60, 100, 140, 100},
        new float[] {128.28f, 71.72f, 71.72f, 128.28f});
    assertEquals(-135f, view.getRotation(), 0.5f);
  }
}
