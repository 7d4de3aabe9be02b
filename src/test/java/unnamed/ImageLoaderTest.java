/*
 * Exercises ImageLoader with five kinds of source: a file path, a file Uri, a drawable resource
 * id, a FileProvider content Uri and an HTTP URL. The local sources are small solid-colour PNGs,
 * checked by the colour of the loaded pixel in an ImageView. The HTTP case runs a JDK HttpServer
 * on a free loopback port and waits by idling the main looper. It checks that the bitmap arrives
 * on the main thread after exactly one request for the asked path. ListAdaptersTest reuses the
 * static helpers here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

  /**
   * PNG is lossless, so decoding gives back exactly this colour at pixel (0, 0), which the colour
   * assertions depend on.
   */
  static byte[] png(int color) {
    Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  /**
   * Creates any missing parent folders first, so callers can pass nested paths such as a folder
   * under external storage.
   */
  static File write(File file, byte[] data) throws IOException {
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(data);
    }
    return file;
  }

  /** A server on 127.0.0.1 answering every path with this body and noting the paths asked. */
  static HttpServer serve(byte[] body, List<String> requests) throws IOException {
    // Port 0 lets the system pick a free port, which callers read back from getAddress. The second
    // 0 asks for the default backlog.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      requests.add(exchange.getRequestURI().getPath());
      // The body length is known up front, so the response goes out with that fixed length rather
      // than chunked.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }

  /** Runs the main looper until the condition holds, for at most five seconds. */
  static void await(BooleanSupplier condition) throws InterruptedException {
    // The condition is checked before each pass. While it is false and the deadline has passed,
    // the assert fails the test. Each pass idles the looper and then sleeps 10 ms so background
    // work can progress.
    for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Expects the view to hold a BitmapDrawable and reads only the top-left pixel, which for the
   * solid test PNGs is the whole image's colour.
   */
  static int pixel(ImageView view) {
    return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
  }

  @Test
  public void loadsFilesUrisResourcesAndHttpUrls() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    File file = write(new File(context.getCacheDir(), "red.png"), png(Color.RED));
    ImageView fromPath = new ImageView(context);
    ImageLoader.with(context).load(file.getPath()).into(fromPath);
    assertEquals(Color.RED, pixel(fromPath));
    ImageView fromFileUri = new ImageView(context);
    ImageLoader.with(context).asBitmap().load(Uri.fromFile(file)).into(fromFileUri);
    assertEquals(Color.RED, pixel(fromFileUri));

    ImageView fromResource = new ImageView(context);
    // A resource image has no known colour to compare, so only a nonzero width is checked.
    ImageLoader.with(context).asBitmap().load(android.R.drawable.star_big_on).into(fromResource);
    assertTrue(((BitmapDrawable) fromResource.getDrawable()).getBitmap().getWidth() > 0);

    // A content Uri served by the app's FileProvider, as MainActivity makes them.
    File shared = write(new File(Environment.getExternalStorageDirectory(), "Pic Editor/blue.png"), png(Color.BLUE));
    // The authority must match a FileProvider declared for the app, otherwise getUriForFile
    // throws.
    Uri uri = FileProvider.getUriForFile(context, "fenlavo.photoeditor.androidphotoeditor.zcard.provider", shared);
    ImageView fromContent = new ImageView(context);
    ImageLoader.with(context).load(uri).into(fromContent);
    assertEquals(Color.BLUE, pixel(fromContent));

    List<String> requests = new CopyOnWriteArrayList<>();
    HttpServer server = serve(png(Color.GREEN), requests);
    try {
      AtomicReference<Bitmap> got = new AtomicReference<>();
      AtomicReference<Boolean> onMain = new AtomicReference<>();
      String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Panda/p1.webp";
      // The target gets the decoded bitmap directly; no view is involved.
      ImageLoader.with(context).asBitmap().load(url).into(new SimpleImageTarget<Bitmap>() {
        @Override public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
          // Recorded inside the callback because the download may run on another thread, and the
          // test needs to know which thread delivered the result.
          onMain.set(Looper.myLooper() == Looper.getMainLooper());
          got.set(resource);
        }
      });
      await(() -> got.get() != null);
      assertEquals(Color.GREEN, got.get().getPixel(0, 0));
      assertTrue(onMain.get());
      // Exactly one request, for the URL's path alone, so the loader made no retries and fetched
      // nothing else.
      assertEquals(List.of("/Panda/p1.webp"), requests);
    } finally {
      // Stopped in finally, with no delay, so the port is freed even when an assertion fails.
      server.stop(0);
    }
  }
}
