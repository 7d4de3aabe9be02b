package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image as a Bitmap into an ImageView or a target: a file path, a file or content Uri, a
 * drawable resource, or an http(s) URL. Local images are decoded at once; URLs are fetched on a
 * background thread and delivered on the main thread. An image that cannot be read is not
 * delivered.
 */
public class ImageLoader {
  /**
   * Shared by all loaders: at most four fetches run at once, and daemon threads do not keep the
   * process alive.
   */
  private static final ExecutorService NETWORK = Executors.newFixedThreadPool(4, runnable -> {
    Thread thread = new Thread(runnable, "ImageLoader");
    thread.setDaemon(true);
    return thread;
  });
  private final Context context;

  private ImageLoader(Context context) {
    this.context = context;
  }

  public static ImageLoader with(Context context) {
    return new ImageLoader(context);
  }

  /** Every image is decoded to a Bitmap, so this is the same loader. */
  public ImageLoader asBitmap() {
    return this;
  }

  /** A file path, or a Uri string (file, content or http(s)). */
  public Request load(String source) {
    // No scheme means a plain path, e.g. /sdcard/a.jpg; anything with a scheme becomes a Uri.
    return Uri.parse(source).getScheme() == null ? new Request(source, null, null)
        : new Request(null, Uri.parse(source), null);
  }

  public Request load(Uri uri) {
    return new Request(null, uri, null);
  }

  public Request load(Integer resId) {
    return new Request(null, null, resId);
  }

  /** One image to load. */
  public class Request {
    private final String path;
    private final Uri uri;
    private final Integer resId;

    Request(String path, Uri uri, Integer resId) {
      this.path = path;
      this.uri = uri;
      this.resId = resId;
    }

    public void into(final ImageView view) {
      into(new SimpleImageTarget<Bitmap>() {
        @Override public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
          view.setImageBitmap(resource);
        }
      });
    }

    public void into(final SimpleImageTarget<Bitmap> target) {
      // Only http and https go to the pool; files, content Uris and resources decode on the
      // calling thread.
      if (uri != null && ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))) {
        final Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(() -> {
          final Bitmap bitmap = fetch(uri.toString());
          if (bitmap != null) {
            // Delivered on the main thread; a failed fetch delivers nothing.
            main.post(() -> target.onResourceReady(bitmap, null));
          }
        });
      } else {
        Bitmap bitmap = decode();
        if (bitmap != null) {
          target.onResourceReady(bitmap, null);
        }
      }
    }

    private Bitmap decode() {
      if (path != null) {
        // Null when the file is missing or is not an image, so nothing is delivered.
        return BitmapFactory.decodeFile(path);
      }
      if (resId != null) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
      }
      try (InputStream in = context.getContentResolver().openInputStream(uri)) {
        return BitmapFactory.decodeStream(in);
      } catch (IOException e) {
        Log.w("ImageLoader", "Cannot read " + uri, e);
        return null;
      }
    }
  }

  private static Bitmap fetch(String url) {
    HttpURLConnection connection = null;
    try {
      connection = (HttpURLConnection) new URL(url).openConnection();
      // On an HTTP error status getInputStream throws, so an error body is never decoded.
      try (InputStream in = connection.getInputStream()) {
        return BitmapFactory.decodeStream(in);
      }
    } catch (IOException e) {
      Log.w("ImageLoader", "Cannot fetch " + url, e);
      return null;
    } finally {
      if (connection != null) {
        // In finally, so the connection is released on failure too.
        connection.disconnect();
      }
    }
  }
}
