/*
 * Robolectric tests of the photo viewer screen. Each test first calls open(), which writes a small
 * JPEG to a fixed external-storage path and starts the viewer on that path. The tests then press
 * delete or share and check the file on disk, the activity result, the toast and the outgoing
 * intent. Both tests use the same photo field, so the file must be written before any click.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

@RunWith(RobolectricTestRunner.class)
public class PixPhotoViewActivityTest {
  /**
   * One fixed path under external storage, so the test can check afterwards whether the viewer
   * removed exactly this file.
   */
  private final File photo = new File(Environment.getExternalStorageDirectory() + "/NeonPhotoEditor/b.jpg");

  private Activity open() throws Exception {
    // In a fresh sandbox the folder may not exist yet; without mkdirs the FileOutputStream would
    // throw FileNotFoundException.
    photo.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(photo)) {
      // An 8×8 blank bitmap; the share test later decodes the shared stream and expects this width
      // of 8.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PixPhotoViewActivity.class)
        .putExtra("uriImage", photo.getAbsolutePath());
    return Robolectric.buildActivity(PixPhotoViewActivity.class, intent).setup().get();
  }

  @Test
  public void deleteAsksThenRemovesTheFileAndAnswersOk() throws Exception {
    Activity activity = open();
    activity.findViewById(R.id.iv_delete).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The first round declines, so both the file and the activity must be left as they were.
    dialog.findViewById(R.id.tvNo).performClick();
    assertTrue(photo.exists());
    assertFalse(activity.isFinishing());

    // The dialog is opened again because No dismissed the first one.
    activity.findViewById(R.id.iv_delete).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
    // Runs the work posted to the main looper (deletion, result, toast) before the asserts read
    // it.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(photo.exists());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
    assertEquals(activity.getString(R.string.txt_file_delete_successfully), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareSendsThePhoto() throws Exception {
    Activity activity = open();
    activity.findViewById(R.id.iv_share).performClick();
    Intent sent = shadowOf(activity).getNextStartedActivity();
    // Accepts either a chooser that wraps the send intent or a direct ACTION_SEND.
    if (Intent.ACTION_CHOOSER.equals(sent.getAction())) {
      sent = sent.getParcelableExtra(Intent.EXTRA_INTENT);
    }
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
    // Reading through the ContentResolver proves the Uri resolves to the written JPEG, whatever
    // scheme it uses.
    try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
      assertEquals(8, BitmapFactory.decodeStream(in).getWidth());
    }
  }
}
