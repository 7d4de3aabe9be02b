/*
 * Drives the photo editor under Robolectric on a green 200×150 JPEG opened with the same extras
 * the home screen sends. Helpers wait for background work while pumping the main looper, render a
 * view into a bitmap, and save through the save button. Tests check that frame, filter and frame
 * colour change the drawn picture, and that saving writes a JPEG the size of the picture view.
 * Sticker tests check that stickers come from a local sticker server and are cached in .stickers,
 * and that offline only cached ones show.
 */
package fenlavo.photoeditor.androidphotoeditor.zcard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import stickerserver.StickerServer;
import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class PixMakingActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The sticker cache folder that the sticker tests watch and pre-fill.
   */
  private final File stickers = new File(Environment.getExternalStorageDirectory() + "/NeonPhotoEditor/.stickers");
  private StickerServer server;

  @After
  public void stopServer() {
    // Only the sticker test starts a server.
    if (server != null) {
      server.stop();
    }
  }

  /** Opens the editor on a green photo the way the home screen does. */
  static PixMakingActivity open(Application app) throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    File photo = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
    Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(40, 160, 90));
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    Intent intent = new Intent(app, PixMakingActivity.class)
        .putExtra("selectedImagePath", photo.getAbsolutePath())
        .putExtra("FromMain", app.getString(R.string.txt_gallery));
    PixMakingActivity activity = Robolectric.buildActivity(PixMakingActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /**
   * Checks the condition up to 500 times, 20 ms apart, idling the main looper between checks;
   * after about 10 seconds the final assert fails.
   */
  static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  static Bitmap draw(View view) {
    // The view must already be laid out, since its width and height size the bitmap.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  /** Taps save and waits for the share screen; returns the JPEG it wrote. */
  static File save(PixMakingActivity activity) throws Exception {
    activity.findViewById(R.id.iv_save).performClick();
    // The share screen has not started by the time the click returns, so this waits for it.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(PixShareActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(next.getStringExtra("uriImage"));
    // The file name comes from savedFileName on the activity; the folder is the app folder.
    return new File(Environment.getExternalStorageDirectory() + "/NeonPhotoEditor", activity.savedFileName);
  }

  @Test
  public void frameFilterAndFrameColourChangeThePicture() throws Exception {
    PixMakingActivity activity = open(app);
    View picture = activity.findViewById(R.id.rel_pix);
    Bitmap start = draw(picture);

    activity.styleRecycler.getChildAt(2).performClick();
    Bitmap framed = draw(picture);
    assertFalse(framed.sameAs(start));

    // Filter rows are filled in asynchronously, so this waits until a row beyond the first exists.
    waitFor(() -> activity.filterRecycler.getChildCount() > 1);
    activity.filterRecycler.getChildAt(1).performClick();
    Bitmap filtered = draw(picture);
    assertFalse(filtered.sameAs(framed));

    ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(3).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Lets the colour picked with the dialog's positive button reach the picture before it is
    // drawn.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(draw(picture).sameAs(filtered));
  }

  @Test
  public void saveWritesTheJpegIntoTheAppFolderAndOpensTheShareScreen() throws Exception {
    PixMakingActivity activity = open(app);
    View picture = activity.findViewById(R.id.rel_pix);
    File jpeg = save(activity);
    Bitmap saved = BitmapFactory.decodeFile(jpeg.getPath());
    assertTrue(jpeg.getName().startsWith("NeonPhoto_") && jpeg.getName().endsWith(".jpg"));
    // The saved JPEG has the picture view's size in pixels.
    assertEquals(picture.getWidth(), saved.getWidth());
    assertEquals(picture.getHeight(), saved.getHeight());
  }

  /** Opens the sticker tab and the category at this position. */
  private static RecyclerView openCategory(PixMakingActivity activity, int position) {
    ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(2).performClick();
    activity.stickerCategoryRecycler.getChildAt(position).performClick();
    // Runs the main-thread work the category tap posted before the grid is returned.
    shadowOf(Looper.getMainLooper()).idle();
    return activity.stickerRecycler;
  }

  @Test
  public void stickerTabShowsAndCachesTheServersStickersAndTheTappedOneIsSaved() throws Exception {
    server = StickerServer.start(StickerServer.DEFAULT_ROOT);
    AppPreferences.init(app);
    // Points the editor's sticker downloads at the local server through the baseUrl preference.
    AppPreferences.getInstance().putString("baseUrl", server.baseUrl());
    PixMakingActivity activity = open(app);

    RecyclerView grid = openCategory(activity, 1);
    // Category 1 on this server root has 15 stickers, one grid child each.
    assertEquals(15, grid.getChildCount());
    // The cache is written in the background, one file per sticker.
    waitFor(() -> stickers.list() != null && stickers.list().length == 15);
    for (int i = 0; i < 15; i++) {
      assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.iv_sticker)).getDrawable());
    }

    grid.getChildAt(0).performClick();
    assertEquals(1, activity.stickerView.getStickerCount());
    // The pixel at 48,48 of the first sticker's cached image gives the colour the saved photo must
    // show at its centre, where the tapped sticker lands.
    int colour = BitmapFactory.decodeFile(new File(stickers, "emojis_1").getPath()).getPixel(48, 48);
    Bitmap saved = BitmapFactory.decodeFile(save(activity).getPath());
    int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
    // Up to 8 per channel is allowed for JPEG loss.
    assertEquals(Color.red(colour), Color.red(centre), 8);
    assertEquals(Color.green(colour), Color.green(centre), 8);
    assertEquals(Color.blue(colour), Color.blue(centre), 8);
  }

  @Test
  public void offlineACategoryShowsOnlyCachedStickersOrSaysThereIsNoConnection() throws Exception {
    stickers.mkdirs();
    // Two magenta WEBP files under sticker names fill the cache for category 1.
    Bitmap cached = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
    cached.eraseColor(Color.MAGENTA);
    for (String name : new String[] {"emojis_2", "emojis_7"}) {
      try (FileOutputStream out = new FileOutputStream(new File(stickers, name))) {
        cached.compress(Bitmap.CompressFormat.WEBP, 100, out);
      }
    }
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Reports a Wi-Fi network in the DISCONNECTED state, so the editor sees no connection.
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    PixMakingActivity activity = open(app);

    RecyclerView grid = openCategory(activity, 1);
    // Offline, the grid shows only the two cached stickers, and no toast appears.
    assertEquals(2, grid.getChildCount());
    assertNull(ShadowToast.getLatestToast());
    grid.getChildAt(1).performClick();
    assertEquals(1, activity.stickerView.getStickerCount());

    // Category 7 has no cached files, so its grid is empty and the no-connection toast shows.
    assertEquals(0, openCategory(activity, 7).getChildCount());
    assertEquals(app.getString(R.string.txt_no_internet_connection), ShadowToast.getTextOfLatestToast());
  }
}
