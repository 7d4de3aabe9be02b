/*
 * Tests that PhotoBaseActivity.getPathFromUri turns three kinds of Uri into file paths. The first
 * is a file Uri. The second is a content Uri whose provider answers with a "_data" column. The
 * third is a content Uri that only offers a stream, which the test expects to be copied into the
 * cache directory.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoBaseActivityTest {
  /** A media provider whose rows name their file in "_data". */
  public static class MediaProvider extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
      cursor.addRow(new Object[] {"/storage/DCIM/" + uri.getLastPathSegment() + ".jpg"});
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String s, String[] a) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
      return 0;
    }
  }

  @Test
  public void getPathFromUriResolvesFileAndContentUris() throws Exception {
    PhotoBaseActivity activity = Robolectric.buildActivity(PhotoBaseActivity.class).setup().get();
    File photo = new File(activity.getFilesDir(), "my photo.jpg");
    // The space in the file name checks that the result is the decoded path, not the encoded form
    // the file Uri carries.
    assertEquals(photo.getPath(), activity.getPathFromUri(Uri.fromFile(photo)));

    // Registers MediaProvider under the authority "media", so the next content Uri is answered by
    // its query.
    Robolectric.setupContentProvider(MediaProvider.class, "media");
    assertEquals("/storage/DCIM/42.jpg",
        activity.getPathFromUri(Uri.parse("content://media/external/images/42")));

    // A content Uri with no file behind it is copied into the cache.
    Uri document = Uri.parse("content://documents/photo/7");
    byte[] bytes = {1, 2, 3, 4, 5};
    // No provider is registered for the documents authority, so the path can only come from
    // reading this stream.
    shadowOf(activity.getContentResolver()).registerInputStream(document,
        new ByteArrayInputStream(bytes));
    File copy = new File(activity.getPathFromUri(document));
    assertEquals(activity.getCacheDir(), copy.getParentFile());
    assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
  }
}
