package unnamed;

/**
 * Told which filter the user picked in the filter list.
 */
public interface OnFilterSelectedListener {
  /**
   * Never null from FilterAdapter; the plain item gives a pass-through filter.
   */
  void onFilterSelected(ImageFilter filter);
}
