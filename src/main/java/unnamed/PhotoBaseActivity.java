package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Base of the editor's screens: sets up the app's preferences and gives the shared helpers.
 */
public class PhotoBaseActivity extends Activity {
  private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
  /**
   * Thumbnails and frames match by index, so both arrays need the same length and order.
   */
  private static final int[] FRAME_THUMBS = {R.drawable.frame_thumb_1, R.drawable.frame_thumb_2,
      R.drawable.frame_thumb_3, R.drawable.frame_thumb_4};
  private static final int[] FRAMES = {R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
      R.drawable.frame_4};

  /**
   * The sticker server's base URL, the "baseUrl" preference.
   */
  public static String stickerBasePath;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before AppPreferences.getInstance below.
    AppPreferences.init(this);
    // Static: each screen's onCreate overwrites it; empty when the preference is unset.
    stickerBasePath = AppPreferences.getInstance().getString("baseUrl", "");
  }

  /**
   * The file path of a file or content Uri. A content Uri with no file path is copied to a file
   * in the cache. Null when the Uri cannot be read.
   */
  public String getPathFromUri(Uri uri) {
    try {
      // A file path when the helper finds one; otherwise the content is copied below.
      String path = UriPathHelper.getPath(this, uri);
      if (path != null) {
        return path;
      }
    } catch (URISyntaxException e) {
      Log.w("PhotoBaseActivity", e);
    }
    try (InputStream in = getContentResolver().openInputStream(uri)) {
      // A new, uniquely named file in the cache on each call; this class never deletes it.
      File file = File.createTempFile("picked", ".jpg", getCacheDir());
      try (OutputStream out = new FileOutputStream(file)) {
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
          out.write(buffer, 0, n);
        }
      }
      return file.getAbsolutePath();
    } catch (IOException e) {
      Log.w("PhotoBaseActivity", e);
      return null;
    }
  }

  /**
   * Sends the app's store link through a chooser.
   */
  public void shareApp(Activity activity) {
    // Empty message, so the text is only the store link.
    sendStoreLink(activity, "");
  }

  /**
   * Sends the message and the app's store link through a chooser.
   */
  public void shareApp(String message) {
    // The text is the message, a line break, then the store URL ending in this package name.
    sendStoreLink(this, message + "\n");
  }

  private static void sendStoreLink(Activity activity, String text) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text + STORE_URL + activity.getPackageName());
    activity.startActivity(Intent.createChooser(intent, null));
  }

  public void openUrl(String url) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  /**
   * The thumbnails of the style list, index for index with {@link #loadGalleryFrames()}.
   */
  public ArrayList<FrameItem> loadFrameItems() {
    ArrayList<FrameItem> items = new ArrayList<>();
    for (int thumb : FRAME_THUMBS) {
      // resId 0: a thumbnail only, with no frame drawable.
      items.add(new FrameItem("offLine", thumb, 0));
    }
    return items;
  }

  /**
   * The frames drawn over the photo.
   */
  public ArrayList<FrameItem> loadGalleryFrames() {
    ArrayList<FrameItem> items = new ArrayList<>();
    for (int frame : FRAMES) {
      // No thumbnail here; resId is the frame drawn over the photo.
      items.add(new FrameItem("offLine", null, frame));
    }
    return items;
  }
}
