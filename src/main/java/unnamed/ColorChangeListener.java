package unnamed;

/**
 * Told each time a colour is tapped in the colour picker.
 */
public interface ColorChangeListener {
  /**
   * Called on every tap, before any confirm, with the tapped colour.
   */
  void onColorChanged(int color);
}
