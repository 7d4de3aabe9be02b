/*
 * Robolectric test of the screen shown after a save. It inserts a blue bitmap into MediaStore and
 * opens the screen with the returned Uri string. It then checks the preview and the running gift
 * animation, and presses share photo, share app and home in that order. Each click is checked
 * against the next intent in the shadow's started-activity queue, so the order of the reads must
 * match the order of the clicks.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

@RunWith(RobolectricTestRunner.class)
public class PixShareActivityTest {
  /**
   * Takes the next started intent, requires it to be a chooser that wraps ACTION_SEND, and returns
   * the inner send intent. If nothing was started, the queue yields null and getAction throws.
   */
  private static Intent sent(PixShareActivity activity) {
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    return send;
  }

  @Test
  public void showsThePhotoSharesItSharesTheAppFromTheGiftAndGoesHome() {
    Application app = RuntimeEnvironment.getApplication();
    Bitmap photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.BLUE);
    // A saved photo as the editor hands it on: its MediaStore Uri.
    String uri = MediaStore.Images.Media.insertImage(app.getContentResolver(), photo, "made", null);
    PixShareActivity activity = Robolectric.buildActivity(PixShareActivity.class,
        new Intent(app, PixShareActivity.class).putExtra("uriImage", uri)).setup().get();
    // Lets posted image loading and animation start-up finish before the ImageView and the gift
    // background are read.
    shadowOf(Looper.getMainLooper()).idle();

    Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_create)).getDrawable()).getBitmap();
    // A width of 120 shows that the full picture is displayed and not a reduced copy.
    assertEquals(120, shown.getWidth());
    // insertImage stores a JPEG, so the blue channel at the centre (60, 45) is compared with a
    // delta of 8 and not exactly.
    assertEquals(Color.blue(Color.BLUE), Color.blue(shown.getPixel(60, 45)), 8);
    assertTrue(((AnimationDrawable) activity.findViewById(R.id.iv_gift).getBackground()).isRunning());

    activity.findViewById(R.id.iv_share).performClick();
    Intent share = sent(activity);
    assertEquals("image/*", share.getType());
    // The shared stream must be the very Uri the screen was given.
    assertEquals(Uri.parse(uri), share.getParcelableExtra(Intent.EXTRA_STREAM));

    activity.findViewById(R.id.iv_giftlayout).performClick();
    String text = sent(activity).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(text.startsWith(app.getString(R.string.txt_share_app_via_gift)));
    // The app share text must end with the store query for this app's own package name.
    assertTrue(text.endsWith("?id=" + app.getPackageName()));

    activity.findViewById(R.id.iv_home).performClick();
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // Masks the flags, so other flags may also be set; only CLEAR_TOP is required.
    assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }
}
