/*
 * A process-wide holder of the "app_preferences" SharedPreferences file, through which screens
 * read and write string and int settings by key. init must run before getInstance is used; each
 * later init replaces the holder with a new one over the same file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in SharedPreferences. PhotoBaseActivity hands it the app's context.
 */
public class AppPreferences {
  private static AppPreferences instance;
  private final SharedPreferences preferences;

  private AppPreferences(Context context) {
    preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
  }

  public static void init(Context context) {
    // The application context keeps the static holder from retaining the calling Activity after it
    // is destroyed.
    instance = new AppPreferences(context.getApplicationContext());
  }

  public static AppPreferences getInstance() {
    return instance;
  }

  public String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public void putString(String key, String value) {
    preferences.edit().putString(key, value).apply();
  }

  public int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }
}
