package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks that work on every API level.
 */
public class PermissionCompat {
  /**
   * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process.
   */
  public static int checkSelfPermission(Context context, String permission) {
    // Checks this process's own pid and uid, never a calling process.
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }
}
