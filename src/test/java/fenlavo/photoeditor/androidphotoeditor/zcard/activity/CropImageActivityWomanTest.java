/*
 * Tests the crop screen by writing a bitmap to a temp PNG and opening the screen through its
 * createIntent. Done must answer RESULT_OK with no data Uri and the cropped file's Uri in the
 * "croppedUri" extra. Back must finish with RESULT_CANCELED.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityWomanTest {
  private Activity open(Bitmap picked) throws Exception {
    File file = File.createTempFile("picked", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      picked.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Intent intent = CropImageActivityWoman.createIntent(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
    return Robolectric.buildActivity(CropImageActivityWoman.class, intent).setup().get();
  }

  @Test
  public void doneAnswersTheMiddleSquare() throws Exception {
    // 300x200: red left 50 px, green middle 200 px, blue right 50 px.
    Bitmap picked = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(picked);
    canvas.drawColor(Color.RED);
    // clipRect intersects with the current clip, so the green fills x 50..300 and the next clip
    // narrows the blue to 250..300, leaving green only on 50..250.
    canvas.clipRect(50, 0, 300, 200);
    canvas.drawColor(Color.GREEN);
    canvas.clipRect(250, 0, 300, 200);
    canvas.drawColor(Color.BLUE);
    Activity activity = open(picked);

    activity.findViewById(R.id.tv_crop_done).performClick();

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent data = shadowOf(activity).getResultIntent();
    assertNull(data.getData());
    Uri cropped = data.getParcelableExtra("croppedUri");
    Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
    assertEquals(200, square.getWidth());
    assertEquals(200, square.getHeight());
    // The 200 px square centred in a 300 px width spans x 50..250, all green; points sit 2 px in
    // from the edges so any blending with red or blue at the borders does not fail the check.
    for (int[] p : new int[][] {{2, 2}, {197, 2}, {2, 197}, {197, 197}, {100, 100}}) {
      int c = square.getPixel(p[0], p[1]);
      assertTrue(Integer.toHexString(c), Color.green(c) > 200 && Color.red(c) < 60 && Color.blue(c) < 60);
    }
  }

  @Test
  public void backAnswersCanceled() throws Exception {
    // The picture's content does not matter here, only the result code.
    Activity activity = open(Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888));
    activity.findViewById(R.id.tv_crop_back).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }
}
