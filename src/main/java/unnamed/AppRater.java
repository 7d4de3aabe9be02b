package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import fenlavo.photoeditor.androidphotoeditor.zcard.R;

/**
 * Asks the user to rate the app once it has been installed and launched long enough. Set up with
 * {@link #with(Context)}, the setters and {@link #monitor()} on each launch, then call
 * {@link #showRateDialogIfMeetsConditions(Activity)}.
 */
public class AppRater {
  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
  private static final String INSTALL_DATE = "install_date";
  private static final String LAUNCH_TIMES = "launch_times";
  private static final String REMIND_DATE = "remind_date";
  private static final String SHOW_AGAIN = "show_again";
  /**
   * The last with() wins; showRateDialogIfMeetsConditions reads it, so with() has to run first.
   */
  private static AppRater current;

  private final SharedPreferences preferences;
  private int installDays;
  private int launchTimes;
  private int remindInterval;
  private boolean showLaterButton;
  private boolean debug;
  private RateButtonListener listener;

  private AppRater(Context context) {
    preferences = context.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
  }

  public static AppRater with(Context context) {
    current = new AppRater(context);
    return current;
  }

  /**
   * Days after the first launch before the dialog may show.
   */
  public AppRater setInstallDays(int days) {
    installDays = days;
    return this;
  }

  /**
   * Launches, this one included, before the dialog may show.
   */
  public AppRater setLaunchTimes(int times) {
    launchTimes = times;
    return this;
  }

  /**
   * Days after "later" before the dialog shows again.
   */
  public AppRater setRemindInterval(int days) {
    remindInterval = days;
    return this;
  }

  public AppRater setShowLaterButton(boolean show) {
    showLaterButton = show;
    return this;
  }

  /**
   * When true the dialog shows on every call, whatever was recorded.
   */
  public AppRater setDebug(boolean debug) {
    this.debug = debug;
    return this;
  }

  public AppRater setOnClickButtonListener(RateButtonListener listener) {
    this.listener = listener;
    return this;
  }

  /**
   * Records this launch, and the install date on the first one.
   */
  public void monitor() {
    SharedPreferences.Editor editor = preferences.edit();
    // Only the first launch records the date; later launches keep it.
    if (!preferences.contains(INSTALL_DATE)) {
      editor.putLong(INSTALL_DATE, System.currentTimeMillis());
    }
    // The single apply also commits the install date put above.
    editor.putInt(LAUNCH_TIMES, preferences.getInt(LAUNCH_TIMES, 0) + 1).apply();
  }

  /**
   * Shows the rate dialog when the launches and days set have passed, and the interval since
   * "later", unless "rate" or "no" was pressed before.
   */
  public static void showRateDialogIfMeetsConditions(Activity activity) {
    // current is null until with() has been called.
    if (current.debug || current.meetsConditions()) {
      current.showDialog(activity);
    }
  }

  private boolean meetsConditions() {
    long now = System.currentTimeMillis();
    // Rate or no sets this to false, which stops the dialog for good unless debug is on.
    return preferences.getBoolean(SHOW_AGAIN, true)
        && preferences.getInt(LAUNCH_TIMES, 0) >= launchTimes
        && now - preferences.getLong(INSTALL_DATE, now) >= installDays * DAY_MILLIS
        && now - preferences.getLong(REMIND_DATE, 0) >= remindInterval * DAY_MILLIS;
  }

  private void showDialog(final Activity activity) {
    DialogInterface.OnClickListener onClick = (dialog, which) -> {
      // Only "later" keeps the dialog coming back; rate and no both end it.
      if (which == DialogInterface.BUTTON_NEUTRAL) {
        preferences.edit().putLong(REMIND_DATE, System.currentTimeMillis()).apply();
      } else {
        preferences.edit().putBoolean(SHOW_AGAIN, false).apply();
      }
      if (which == DialogInterface.BUTTON_POSITIVE) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + activity.getPackageName())));
      }
      // A listener has to be set before the dialog shows. It runs after the choice is stored and
      // gets the button's which value.
      listener.onClickButton(which);
    };
    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
        .setTitle(R.string.rate_dialog_title)
        .setMessage(R.string.rate_dialog_message)
        .setPositiveButton(R.string.rate_dialog_ok, onClick)
        .setNegativeButton(R.string.rate_dialog_no, onClick);
    // Without "later", only rate and no are offered, and either ends the prompt.
    if (showLaterButton) {
      builder.setNeutralButton(R.string.rate_dialog_later, onClick);
    }
    builder.show();
  }
}
