package unnamed;

/**
 * Told which frame (style) was chosen.
 */
public interface OnStyleSelectedListener {
  /**
   * position is the index of the chosen frame in its list.
   */
  void onStyleSelected(int position);
}
