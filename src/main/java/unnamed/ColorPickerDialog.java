package unnamed;

/**
 * The colour picker made by {@link ColorPickerBuilder}.
 */
public class ColorPickerDialog {

  /** How the colours are laid out; the flower style is drawn as a grid of swatches. */
  public enum Style {
    /**
     * The only style; ColorPickerBuilder.setStyle ignores it.
     */
    FLOWER
  }
}
