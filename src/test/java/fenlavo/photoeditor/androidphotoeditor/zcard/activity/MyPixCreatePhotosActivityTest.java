/*
 * Tests the saved-photos screen against files written into the NeonPhotoEditor folder of external
 * storage. Each photo gets a fixed last-modified time so the expected order is known, and a pause
 * and resume makes the screen read the folder again. The tests check the empty state, newest-first
 * order, a folder that cannot be listed and reloading after the viewer returns.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

@RunWith(RobolectricTestRunner.class)
public class MyPixCreatePhotosActivityTest {
  /**
   * The folder the screen reads, under the test's external storage root.
   */
  private final File folder = new File(Environment.getExternalStorageDirectory() + "/NeonPhotoEditor");

  private File photo(String name, long modified) throws Exception {
    folder.mkdirs();
    File file = new File(folder, name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    // Fixed times in milliseconds set the order; neither the names nor the creation order match
    // it.
    file.setLastModified(modified);
    return file;
  }

  @Test
  public void listsNewestFirstAfterTheEmptyState() throws Exception {
    ActivityController<MyPixCreatePhotosActivity> controller =
        Robolectric.buildActivity(MyPixCreatePhotosActivity.class).setup();
    MyPixCreatePhotosActivity activity = controller.get();
    RecyclerView list = activity.findViewById(R.id.recyclerMyPhotos);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.relDataNotFound).getVisibility());
    assertEquals(View.GONE, list.getVisibility());

    // Created out of order so the list has to be sorted by time: b, then c, then a.
    File old = photo("a.jpg", 1_000_000_000L);
    File newest = photo("b.jpg", 3_000_000_000L);
    File middle = photo("c.jpg", 2_000_000_000L);
    // Newest of all by time, but the screen must delete this name and leave it out of the list.
    File click = photo("NeonPhotoClick.png", 4_000_000_000L);
    // Pausing and resuming makes the screen reload the folder it found empty at start-up.
    controller.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(View.GONE, activity.findViewById(R.id.relDataNotFound).getVisibility());
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(3, list.getChildCount());
    assertEquals(newest, activity.photoFiles.get(0));
    assertEquals(middle, activity.photoFiles.get(1));
    assertEquals(old, activity.photoFiles.get(2));
    assertFalse(click.exists());
  }

  @Test
  public void aFolderThatCannotBeListedShowsTheEmptyState() throws Exception {
    folder.createNewFile(); // a file where the folder should be: listFiles() gives null
    MyPixCreatePhotosActivity activity = Robolectric.buildActivity(MyPixCreatePhotosActivity.class).setup().get();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.relDataNotFound).getVisibility());
  }

  @Test
  public void tapOpensTheViewerAndADeletionReloads() throws Exception {
    photo("a.jpg", 1_000_000_000L);
    File newest = photo("b.jpg", 2_000_000_000L);
    MyPixCreatePhotosActivity activity = Robolectric.buildActivity(MyPixCreatePhotosActivity.class).setup().get();
    RecyclerView list = activity.findViewById(R.id.recyclerMyPhotos);

    // Row 0 is the newest photo, b.jpg.
    list.getChildAt(0).performClick();
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(PixPhotoViewActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(newest.getAbsolutePath(), started.intent.getStringExtra("uriImage"));

    newest.delete();
    // An OK result from the viewer makes the screen reload, and the deleted file leaves one row.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
    assertEquals(1, list.getChildCount());
  }
}
