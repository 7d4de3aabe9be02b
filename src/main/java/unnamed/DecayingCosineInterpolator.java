/*
 * Gives an animation curve that starts at 0 and swings around 1 in shrinking oscillations.
 */
package unnamed;

import android.view.animation.Interpolator;

public class DecayingCosineInterpolator implements Interpolator {
  private double damping = 1.0D;
  private double frequency = 10.0D;

  public DecayingCosineInterpolator(double damping, double frequency) {
    this.damping = damping;
    this.frequency = frequency;
  }

  /**
   * With damping 1 and frequency 10, input 1 gives about 1 + 0.368·0.839 ≈ 1.31, an overshoot.
   */
  public float getInterpolation(float input) {
    return (float) (-1.0D * Math.pow(Math.E, -input / this.damping) * Math.cos(
        this.frequency * input) + 1.0D);
  }
}
