package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Finds the file behind a Uri.
 */
public class UriPathHelper {
  /**
   * The path of a file Uri, or the "_data" column of a content Uri; null when there is none.
   */
  public static String getPath(Context context, Uri uri) throws URISyntaxException {
    if ("file".equals(uri.getScheme())) {
      // Going through java.net.URI turns percent escapes in the Uri back into plain characters.
      return new File(new URI(uri.toString())).getPath();
    }
    try (Cursor cursor = context.getContentResolver()
        .query(uri, new String[] {"_data"}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int column = cursor.getColumnIndex("_data");
        // A provider without a "_data" column gives -1 here, which counts as no path rather than
        // an error.
        return column < 0 ? null : cursor.getString(column);
      }
    }
    return null;
  }
}
