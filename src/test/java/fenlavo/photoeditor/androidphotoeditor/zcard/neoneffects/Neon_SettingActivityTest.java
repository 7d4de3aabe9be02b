/*
 * Robolectric test of the neon settings screen. It opens the colour dialog, clicks the sixth
 * swatch and confirms with the positive button. It then checks the colour stored under "neonColor"
 * and the swatch shown by a fresh instance of the screen. findGrid finds the dialog's GridView by
 * walking its view tree.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.neoneffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class Neon_SettingActivityTest {
  /**
   * Depth-first search in child order; returns the first GridView found, or null if the tree has
   * none.
   */
  private static GridView findGrid(View view) {
    if (view instanceof GridView) {
      return (GridView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
        if (grid != null) {
          return grid;
        }
      }
    }
    return null;
  }

  @Test
  public void chosenColourIsKeptAndShown() {
    Activity activity = Robolectric.buildActivity(Neon_SettingActivity.class).setup().get();
    activity.findViewById(R.id.btn_neon_color).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    GridView grid = findGrid(dialog.getWindow().getDecorView());
    // The expected colour is read from the adapter before the click; it must differ from WHITE,
    // the default passed to getInt below, or a save that never happened would still pass.
    int chosen = (Integer) grid.getAdapter().getItem(5);
    assertNotEquals(Color.WHITE, chosen);
    grid.performItemClick(grid.getChildAt(5), 5, 5);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs anything the button posted, such as the preference write, before it is read back.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(chosen, AppPreferences.getInstance().getInt("neonColor", Color.WHITE));
    // A new instance has to read the colour back from the preferences, so the swatch check proves
    // the colour was kept and not only held in memory.
    Activity reopened = Robolectric.buildActivity(Neon_SettingActivity.class).setup().get();
    View swatch = reopened.findViewById(R.id.view_neon_color);
    assertEquals(chosen, ((ColorDrawable) swatch.getBackground()).getColor());
  }
}
