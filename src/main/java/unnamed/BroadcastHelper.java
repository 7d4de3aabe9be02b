package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Unregisters receivers from a context.
 */
public class BroadcastHelper {
  private final Context context;

  private BroadcastHelper(Context context) {
    this.context = context;
  }

  public static BroadcastHelper getInstance(Context context) {
    // Each call makes a new helper that holds the given context, so it should not outlive that
    // context.
    return new BroadcastHelper(context);
  }

  /**
   * Does nothing for null or for a receiver that is not registered.
   */
  public void unregisterReceiver(BroadcastReceiver receiver) {
    if (receiver == null) {
      return;
    }
    try {
      context.unregisterReceiver(receiver);
    } catch (IllegalArgumentException notRegistered) {
      // Nothing to undo.
    }
  }
}
