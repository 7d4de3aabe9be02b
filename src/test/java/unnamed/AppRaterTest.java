/*
 * Robolectric test of the rating prompt. Each launch() sets AppRater up for one app launch,
 * records it with monitor(), and asks it to show the dialog; it returns the dialog only if one is
 * showing. A single test walks the sequence: launch count, Later, the remind interval, No, the
 * debug override and Rate. The "app_rater" preferences carry the state between launches, and
 * shiftRemindDate rewinds the stored remind time instead of waiting real days.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
  /**
   * One activity for the whole test, so every launch shares the same preferences and the same
   * click list.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  /**
   * Button ids passed to the click listener, in click order.
   */
  private final List<Integer> clicks = new ArrayList<>();

  /** One launch, set up as MainActivity does but with "later"; the dialog it shows, or null. */
  private AlertDialog launch(boolean debug) {
    AppRater.with(activity).setInstallDays(0).setLaunchTimes(3).setRemindInterval(2)
        .setShowLaterButton(true).setDebug(debug).setOnClickButtonListener(clicks::add).monitor();
    AppRater.showRateDialogIfMeetsConditions(activity);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // getLatestAlertDialog can return an earlier, dismissed dialog; the isShowing check makes that
    // count as no dialog.
    return dialog != null && dialog.isShowing() ? dialog : null;
  }

  private void click(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    // Runs the click handling posted to the main looper before the next step.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void shiftRemindDate(long days) {
    SharedPreferences preferences = activity.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
    long remindDate = preferences.getLong("remind_date", 0);
    // Moves remind_date back by whole days: 1 day is 24*60*60*1000 = 86,400,000 ms. days is a
    // long, so the product cannot overflow int.
    preferences.edit().putLong("remind_date", remindDate - days * 24 * 60 * 60 * 1000).commit();
  }

  @Test
  public void showsFromThirdLaunchAgainAfterLaterIntervalNeverAfterNo() {
    // Launches 1 and 2 are below setLaunchTimes(3); with 0 install days the third launch shows the
    // dialog.
    assertNull(launch(false));
    assertNull(launch(false));
    click(assertShown(launch(false)), DialogInterface.BUTTON_NEUTRAL);

    // After Later with a 2-day interval there is no dialog at once or after 1 day; the second
    // 1-day shift reaches 2 days and it shows.
    assertNull(launch(false));
    shiftRemindDate(1);
    assertNull(launch(false));
    shiftRemindDate(1);
    click(assertShown(launch(false)), DialogInterface.BUTTON_NEGATIVE);

    // After No, even 30 more days bring no dialog.
    shiftRemindDate(30);
    assertNull(launch(false));
    // Debug shows it anyway; "rate" opens the store page.
    click(assertShown(launch(true)), DialogInterface.BUTTON_POSITIVE);
    assertEquals("market://details?id=" + activity.getPackageName(),
        shadowOf(activity).getNextStartedActivity().getDataString());
    // The listener saw exactly three clicks: Later, No, then Rate.
    assertEquals(Arrays.asList(DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE,
        DialogInterface.BUTTON_POSITIVE), clicks);
  }

  private static AlertDialog assertShown(AlertDialog dialog) {
    assertNotNull("rate dialog not shown", dialog);
    return dialog;
  }
}
