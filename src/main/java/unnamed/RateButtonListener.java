package unnamed;

/**
 * Told which button of the rate dialog was pressed.
 */
public interface RateButtonListener {
  /**
   * @param which DialogInterface.BUTTON_POSITIVE (rate), BUTTON_NEUTRAL (later) or
   *     BUTTON_NEGATIVE (no)
   */
  void onClickButton(int which);
}
