package unnamed;

import android.view.View;

/**
 * Told which sticker category was tapped.
 */
public interface OnCategoryClickListener {
  /**
   * view is the tapped item and position its index.
   */
  void onCategoryClick(View view, int position);
}
