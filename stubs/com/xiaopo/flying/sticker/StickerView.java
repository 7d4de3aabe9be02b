package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;

/**
 * Stand-in for the sticker library's StickerView: a small working replacement with only the
 * members this app calls. It is a FrameLayout that draws its stickers over its children, so a
 * snapshot of the layout includes them. A touch selects the sticker under it, a drag moves it,
 * a long press reports it for deletion.
 */
public class StickerView extends FrameLayout {

  /** Told about what happens to the stickers. */
  public interface OnStickerOperationListener {
    /** Added. */
    void onStickerAdded(Sticker sticker);

    /** Clicked (touched and let go without moving). */
    void onStickerClicked(Sticker sticker);

    /** Asked to be deleted (long press). */
    void onStickerDeleted(Sticker sticker);

    /** Drag finished. */
    void onStickerDragFinished(Sticker sticker);

    /** Touched down. */
    void onStickerTouchedDown(Sticker sticker);

    /** Zoom finished. */
    void onStickerZoomFinished(Sticker sticker);

    /** Flipped. */
    void onStickerFlipped(Sticker sticker);

    /** Double tapped. */
    void onStickerDoubleTapped(Sticker sticker);
  }

  private final List<Sticker> stickers = new ArrayList<>();
  private final Paint framePaint = new Paint();
  private final int touchSlop;
  private Sticker current;
  private boolean locked;
  private boolean constrained;
  private OnStickerOperationListener listener;
  private float downX;
  private float downY;
  private float lastX;
  private float lastY;
  private boolean moved;
  private boolean longPressed;
  private final Runnable longPress = new Runnable() {
    @Override
    public void run() {
      longPressed = true;
      if (listener != null) {
        listener.onStickerDeleted(current);
      }
    }
  };

  public StickerView(Context context) {
    this(context, null);
  }

  public StickerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    framePaint.setColor(Color.WHITE);
  }

  /** Locks the stickers: no selection frame is drawn and touches pass through. */
  public void setLocked(boolean locked) {
    this.locked = locked;
    invalidate();
  }

  /** Keeps dragged stickers inside the view. */
  public void setConstrained(boolean constrained) {
    this.constrained = constrained;
  }

  public void setOnStickerOperationListener(OnStickerOperationListener listener) {
    this.listener = listener;
  }

  /** The sticker's index in drawing order, or -1. */
  public int indexOfSticker(Sticker sticker) {
    return stickers.indexOf(sticker);
  }

  /** Brings the sticker at this index to the front. */
  public void bringStickerToFront(int index) {
    stickers.add(stickers.remove(index));
    invalidate();
  }

  /** Adds a sticker, centred in the view, and makes it the current one. */
  public void addSticker(Sticker sticker) {
    sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
        (getHeight() - sticker.getHeight()) / 2f);
    stickers.add(sticker);
    current = sticker;
    invalidate();
    if (listener != null) {
      listener.onStickerAdded(sticker);
    }
  }

  /**
   * Unlike the library's StickerView, removing here does not call onStickerDeleted; that call
   * comes only from a long press, which removes nothing.
   */
  public void remove(Sticker sticker) {
    stickers.remove(sticker);
    if (current == sticker) {
      current = null;
    }
    invalidate();
  }

  public int getStickerCount() {
    return stickers.size();
  }

  /** The front-most sticker, or null. */
  public Sticker getLastSticker() {
    return stickers.isEmpty() ? null : stickers.get(stickers.size() - 1);
  }

  public Sticker getCurrentSticker() {
    return current;
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (Sticker sticker : stickers) {
      sticker.draw(canvas);
    }
    if (!locked && current != null) {
      canvas.drawRect(current.getMappedBounds(), framePaint);
    }
  }

  /** Takes the touch from the children when it lands on a sticker. */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return event.getActionMasked() == MotionEvent.ACTION_DOWN && !locked
        && findSticker(event.getX(), event.getY()) != null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (locked) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        current = findSticker(event.getX(), event.getY());
        invalidate();
        if (current == null) {
          return false;
        }
        downX = lastX = event.getX();
        downY = lastY = event.getY();
        moved = false;
        longPressed = false;
        postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
        if (listener != null) {
          listener.onStickerTouchedDown(current);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
          moved = true;
          removeCallbacks(longPress);
        }
        if (moved && !longPressed && current != null) {
          current.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
          if (constrained) {
            keepInside(current);
          }
          invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        removeCallbacks(longPress);
        if (listener != null && current != null && !longPressed) {
          if (moved) {
            listener.onStickerDragFinished(current);
          } else {
            listener.onStickerClicked(current);
          }
        }
        return true;
      case MotionEvent.ACTION_CANCEL:
        removeCallbacks(longPress);
        return true;
      default:
        return true;
    }
  }

  /** The front-most sticker under the point, or null. */
  private Sticker findSticker(float x, float y) {
    for (int i = stickers.size() - 1; i >= 0; i--) {
      if (stickers.get(i).contains(x, y)) {
        return stickers.get(i);
      }
    }
    return null;
  }

  private void keepInside(Sticker sticker) {
    RectF bounds = sticker.getMappedBounds();
    float dx = 0;
    float dy = 0;
    if (bounds.right > getWidth()) {
      dx = getWidth() - bounds.right;
    }
    if (bounds.left + dx < 0) {
      dx = -bounds.left;
    }
    if (bounds.bottom > getHeight()) {
      dy = getHeight() - bounds.bottom;
    }
    if (bounds.top + dy < 0) {
      dy = -bounds.top;
    }
    sticker.getMatrix().postTranslate(dx, dy);
  }
}
