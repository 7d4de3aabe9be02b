package unnamed;

import android.app.Activity;

/**
 * Asks for permissions; the answer comes to the activity's onRequestPermissionsResult.
 */
public class PermissionRequester {
  public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
    // Activity.requestPermissions exists only from API 23 on.
    activity.requestPermissions(permissions, requestCode);
  }
}
