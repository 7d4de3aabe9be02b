/*
 * Builds content Uris from configured roots and serves files back through them.
 */
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the support library's FileProvider: a small working replacement with only what
 * this app uses. Files are shared as content://authority/root-name/relative/path, where the roots
 * come from the xml named by the provider's "android.support.FILE_PROVIDER_PATHS" meta-data
 * (files-path, cache-path and external-path elements, each with name and path). As a provider it
 * opens the file for reading and writing and reports its display name and size.
 */
public class FileProvider extends ContentProvider {
  private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

  public static Uri getUriForFile(Context context, String authority, File file) {
    String path;
    try {
      path = file.getCanonicalPath();
    } catch (IOException e) {
      throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
    }
    String bestName = null;
    String bestRoot = null;
    for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
      String rootPath = root.getValue().getPath();
      if ((path.equals(rootPath) || path.startsWith(rootPath + "/"))
          && (bestRoot == null || rootPath.length() > bestRoot.length())) {
        bestName = root.getKey();
        bestRoot = rootPath;
      }
    }
    if (bestName == null) {
      throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }
    String relative = path.length() > bestRoot.length() ? path.substring(bestRoot.length() + 1) : "";
    return new Uri.Builder().scheme("content").authority(authority)
        .encodedPath(Uri.encode(bestName) + "/" + Uri.encode(relative, "/")).build();
  }

  /** The roots named in the paths xml, by name, as canonical files. */
  private static Map<String, File> roots(Context context, String authority) {
    Map<String, File> roots = new LinkedHashMap<>();
    ProviderInfo info = context.getPackageManager()
        .resolveContentProvider(authority, PackageManager.GET_META_DATA);
    if (info == null) {
      throw new IllegalArgumentException("Couldn't find meta-data for provider with authority " + authority);
    }
    XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), META_DATA_FILE_PROVIDER_PATHS);
    if (in == null) {
      throw new IllegalArgumentException("Missing " + META_DATA_FILE_PROVIDER_PATHS + " meta-data");
    }
    try {
      for (int type = in.next(); type != XmlResourceParser.END_DOCUMENT; type = in.next()) {
        if (type != XmlResourceParser.START_TAG) {
          continue;
        }
        File base = null;
        // Only files-path, cache-path and external-path are read; the library also accepts other
        // elements, such as root-path and external-files-path.
        if ("files-path".equals(in.getName())) {
          base = context.getFilesDir();
        } else if ("cache-path".equals(in.getName())) {
          base = context.getCacheDir();
        } else if ("external-path".equals(in.getName())) {
          base = Environment.getExternalStorageDirectory();
        }
        if (base != null) {
          String path = in.getAttributeValue(null, "path");
          roots.put(in.getAttributeValue(null, "name"),
              new File(base, path == null ? "" : path).getCanonicalFile());
        }
      }
    } catch (IOException | XmlPullParserException e) {
      throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS + " meta-data", e);
    } finally {
      in.close();
    }
    return roots;
  }

  private File getFileForUri(Uri uri) throws FileNotFoundException {
    String path = uri.getEncodedPath();
    int split = path.indexOf('/', 1);
    String name = Uri.decode(path.substring(1, split));
    File root = roots(getContext(), uri.getAuthority()).get(name);
    if (root == null) {
      throw new FileNotFoundException("Unable to find configured root for " + uri);
    }
    // The decoded file is returned as it is; the library canonicalizes it and throws
    // SecurityException if it falls outside the root.
    return new File(root, Uri.decode(path.substring(split + 1)));
  }

  @Override public boolean onCreate() {
    return true;
  }

  @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
  }

  @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    File file;
    try {
      file = getFileForUri(uri);
    } catch (FileNotFoundException e) {
      return null;
    }
    // Both columns are returned whatever the projection asks; the library builds the row from the
    // requested columns only.
    MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
    cursor.addRow(new Object[] {file.getName(), file.length()});
    return cursor;
  }

  @Override public String getType(Uri uri) {
    String name = uri.getLastPathSegment();
    String extension = name.substring(name.lastIndexOf('.') + 1);
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    return type != null ? type : "application/octet-stream";
  }

  @Override public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("No external inserts");
  }

  @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("No external updates");
  }

  @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
    try {
      return getFileForUri(uri).delete() ? 1 : 0;
    } catch (FileNotFoundException e) {
      return 0;
    }
  }
}
