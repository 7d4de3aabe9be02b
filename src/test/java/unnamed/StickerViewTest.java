/*
 * Drives a StickerView through dispatched touch events and draws it into bitmaps to check what
 * shows. Each test first calls open(), which lays the view out at 200 by 200 over a blue photo and
 * records the listener callbacks in events, so every expected coordinate and event list depends on
 * that size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.xiaopo.flying.sticker.StickerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
  private final List<String> events = new ArrayList<>();
  private Activity activity;
  private StickerView view;

  private Sticker sticker(int color) {
    Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
  }

  private void touch(int action, float x, float y) {
    // Builds a single-pointer event at (x, y) in the view's own coordinates, sent straight to the
    // view.
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
  }

  private Bitmap snapshot() {
    Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  private void open() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    view = new StickerView(activity);
    View photo = new View(activity);
    photo.setBackgroundColor(Color.BLUE);
    view.addView(photo);
    FrameLayout root = new FrameLayout(activity);
    root.addView(view, new FrameLayout.LayoutParams(200, 200));
    activity.setContentView(root);
    shadowOf(Looper.getMainLooper()).idle();
    view.setLocked(false);
    view.setConstrained(true);
    view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
      public void onStickerAdded(Sticker s) { events.add("added"); }
      public void onStickerClicked(Sticker s) { events.add("clicked"); }
      public void onStickerDeleted(Sticker s) { events.add("deleted"); }
      public void onStickerDragFinished(Sticker s) { events.add("dragged"); }
      public void onStickerTouchedDown(Sticker s) { events.add("touched"); }
      public void onStickerZoomFinished(Sticker s) { }
      public void onStickerFlipped(Sticker s) { }
      public void onStickerDoubleTapped(Sticker s) { }
    });
  }

  @Test
  public void addsSelectsMovesFrontsAndRemoves() {
    open();
    Sticker red = sticker(Color.RED);
    Sticker green = sticker(Color.GREEN);
    view.addSticker(red);
    view.addSticker(green);
    // A 20 by 20 sticker is centred in the 200 by 200 view: 100 minus 10 gives 90, and 100 plus 10
    // gives 110.
    assertEquals(new RectF(90, 90, 110, 110), red.getMappedBounds());
    assertEquals(2, view.getStickerCount());
    assertSame(green, view.getLastSticker());

    // Bringing red to the front moves it to the end of the list, index 1, after green.
    view.bringStickerToFront(view.indexOfSticker(red));
    assertSame(red, view.getLastSticker());
    assertEquals(1, view.indexOfSticker(red));

    // A touch selects the front one; a drag moves it and stays inside the view.
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    touch(MotionEvent.ACTION_MOVE, 150, 120);
    // The first move shifts red by (50, 20), to 140..160 across. The second asks for 100 more, to
    // 240..260, but the constrained view stops the right edge at 200, giving 180..200.
    touch(MotionEvent.ACTION_MOVE, 250, 120);
    touch(MotionEvent.ACTION_UP, 250, 120);
    assertSame(red, view.getCurrentSticker());
    assertEquals(new RectF(180, 110, 200, 130), red.getMappedBounds());

    // Red has left the centre, so this tap lands on green and ends as a click.
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    touch(MotionEvent.ACTION_UP, 100, 100);
    assertSame(green, view.getCurrentSticker());
    touch(MotionEvent.ACTION_DOWN, 100, 100);
    // Held for a second before release, the same touch ends in "deleted" instead of "clicked", as
    // the expected list shows.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    touch(MotionEvent.ACTION_UP, 100, 100);
    assertEquals(List.of("added", "added", "touched", "dragged", "touched", "clicked",
        "touched", "deleted"), events);

    view.remove(green);
    assertEquals(1, view.getStickerCount());
    // Removing the selected sticker leaves nothing selected and red as the only sticker.
    assertNull(view.getCurrentSticker());
    assertSame(red, view.getLastSticker());

    // Locked, touches pass by.
    view.setLocked(true);
    // (190, 120) lies inside red's bounds, yet the locked view selects nothing.
    touch(MotionEvent.ACTION_DOWN, 190, 120);
    assertNull(view.getCurrentSticker());
  }

  @Test
  public void drawsItsStickersOverThePhotoIntoASnapshot() {
    open();
    Sticker red = sticker(Color.RED);
    view.addSticker(sticker(Color.GREEN));
    view.addSticker(red);
    // Moves red 40 to the right, to 130..150 across, while green stays at 90..110.
    red.getMatrix().postTranslate(40, 0);

    Bitmap framed = snapshot();
    assertEquals(Color.GREEN, framed.getPixel(95, 100));
    assertEquals(Color.RED, framed.getPixel(140, 100));
    assertEquals(Color.BLUE, framed.getPixel(20, 20));
    // Column 129 is one pixel left of red's edge at 130, where the test expects white from the
    // frame around the sticker rather than the photo.
    assertEquals(Color.WHITE, framed.getPixel(129, 100));

    // Locked for saving: no selection frame.
    view.setLocked(true);
    assertEquals(Color.BLUE, snapshot().getPixel(129, 100));
  }
}
