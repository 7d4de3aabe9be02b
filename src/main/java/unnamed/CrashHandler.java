package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it to the handler that was the default before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
  private final String screen;
  private final Thread.UncaughtExceptionHandler previous;

  /**
   * Only captures the handler to pass on; installing this one is left to the caller.
   */
  public CrashHandler(Activity activity) {
    screen = activity.getClass().getSimpleName();
    Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
    // Each screen installs its own; the one it replaces is not chained, so each crash logs once.
    previous = current instanceof CrashHandler ? ((CrashHandler) current).previous : current;
  }

  @Override
  public void uncaughtException(Thread thread, Throwable throwable) {
    Log.e("CrashHandler", "Uncaught exception in " + screen + " on " + thread.getName(), throwable);
    // Null when no default handler existed; the crash is then only logged.
    if (previous != null) {
      previous.uncaughtException(thread, throwable);
    }
  }
}
