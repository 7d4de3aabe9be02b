package android.support.v7.widget;

import android.content.Context;

/**
 * Stand-in for the support library's GridLayoutManager: a vertical grid with the given number of
 * equal-width columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {
  /**
   * The support library rejects a spanCount below 1; the stub accepts it.
   */
  public GridLayoutManager(Context context, int spanCount) {
    this.spanCount = spanCount;
  }
}
