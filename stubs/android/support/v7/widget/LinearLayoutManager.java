package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's LinearLayoutManager: rows in one line, horizontal (0) or
 * vertical (1). Reverse layout is not supported (the app always passes false).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
  public static final int HORIZONTAL = 0;

  /**
   * reverseLayout is ignored; the support library lays items out from the end when it is true.
   */
  public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    this.orientation = orientation;
  }
}
