/*
 * Samples DecayingCosineInterpolator, built with 0.2 and 20, at 0 and at 100 evenly spaced points
 * up to 1. It checks that the output starts at 0, rises above 1.05 somewhere, and ends within 0.01
 * of 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DecayingCosineInterpolatorTest {
  @Test
  public void startsAtZeroAndOvershootsPastOne() {
    DecayingCosineInterpolator interpolator = new DecayingCosineInterpolator(0.2, 20);
    assertEquals(0f, interpolator.getInterpolation(0f), 1e-6f);
    float max = 0f;
    for (int i = 1; i <= 100; i++) {
      max = Math.max(max, interpolator.getInterpolation(i / 100f));
    }
    assertTrue("overshoot " + max, max > 1.05f);
    assertEquals(1f, interpolator.getInterpolation(1f), 0.01f);
  }
}
