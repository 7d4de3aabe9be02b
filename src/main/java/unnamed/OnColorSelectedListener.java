package unnamed;

import android.content.DialogInterface;

/**
 * Told the picked colour, and all colours of the grid, when the picker is confirmed.
 */
public interface OnColorSelectedListener {
  /**
   * allColors is the builder's own array; selectedColor is one of its entries.
   */
  void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
