/*
 * Builds a colour picker dialog with ColorPickerBuilder on a Robolectric activity, then drives it
 * by clicking grid cells and dialog buttons. Every listener appends to the shared calls list. Each
 * assertion therefore reads which callbacks ran, in what order, and with what values. The test
 * checks the title and the column count. It checks that a clicked cell reaches the change listener
 * before the positive listener. It also checks that an untouched picker returns the default colour
 * and that cancel reaches only the negative listener.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerBuilderTest {
  /**
   * The three listeners below share this list. A change adds a "changed <colour>" string, the
   * positive button adds the colour and then the whole colour array, and cancel adds "cancel".
   */
  private final List<Object> calls = new ArrayList<>();

  private AlertDialog picker(Activity activity) {
    AlertDialog dialog = ColorPickerBuilder.create(activity)
        .setTitle("Choose color")
        .setDefaultColor(0xD4AFAFAF)
        .setStyle(ColorPickerDialog.Style.FLOWER)
        .setColumns(12)
        .setColorChangeListener(new ColorChangeListener() {
          @Override
          public void onColorChanged(int color) {
            calls.add("changed " + color);
          }
        })
        .setPositiveButton("OK", new OnColorSelectedListener() {
          @Override
          public void onColorSelected(DialogInterface d, int color, Integer[] allColors) {
            calls.add(color);
            calls.add(allColors);
          }
        })
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface d, int which) {
            calls.add("cancel");
          }
        })
        .build();
    dialog.show();
    // Runs the pending main-looper tasks so the shown dialog has its grid and buttons ready before
    // the test touches them.
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }

  /**
   * Clicks one dialog button and then drains the main looper, so the listener has run by the time
   * this returns.
   */
  private static void press(AlertDialog dialog, int which) {
    dialog.getButton(which).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void positiveButtonHandsBackThePickedColour() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AlertDialog dialog = picker(activity);
    ShadowAlertDialog shadow = shadowOf(dialog);
    assertEquals("Choose color", shadow.getTitle().toString());
    GridView grid = (GridView) shadow.getView();
    assertEquals(12, grid.getNumColumns());
    // Clicks the cell at position 5. The expected colour is read back from the adapter afterwards,
    // so the assertions hold whatever order the palette has.
    grid.performItemClick(null, 5, 5);
    int picked = (Integer) grid.getAdapter().getItem(5);
    press(dialog, DialogInterface.BUTTON_POSITIVE);
    assertEquals("changed " + picked, calls.get(0));
    assertEquals(picked, calls.get(1));
    Integer[] all = (Integer[]) calls.get(2);
    // The positive listener gets the whole palette, 48 colours with these settings, and the
    // default colour set in picker comes first.
    assertEquals(48, all.length);
    assertEquals(0xD4AFAFAF, (int) all[0]);

    // Untouched, the picker hands back the default colour; cancel calls its own listener.
    calls.clear();
    // A fresh dialog with nothing clicked. Because calls.get(0) is the colour itself, this also
    // shows that no change callback ran before the button.
    press(picker(activity), DialogInterface.BUTTON_POSITIVE);
    assertEquals(0xD4AFAFAF, calls.get(0));
    calls.clear();
    press(picker(activity), DialogInterface.BUTTON_NEGATIVE);
    assertArrayEquals(new Object[] {"cancel"}, calls.toArray());
  }
}
