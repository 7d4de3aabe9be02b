/*
 * Draws a drawable through the sticker's matrix, sized at the drawable's intrinsic width and
 * height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable at its own size.
 */
public class DrawableSticker extends Sticker {
  private final Drawable drawable;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    drawable.setBounds(0, 0, getWidth(), getHeight());
  }

  @Override
  public int getWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public void draw(Canvas canvas) {
    // Saving and restoring keeps the sticker's matrix out of whatever the canvas draws next.
    canvas.save();
    canvas.concat(getMatrix());
    drawable.draw(canvas);
    canvas.restore();
  }
}
