/*
 * Checks that a string has at least one character; null and empty strings both give false.
 */
package unnamed;

/**
 * String checks.
 */
public class StringHelper {
  public static boolean isNotEmpty(String text) {
    return text != null && !text.isEmpty();
  }
}
