/*
 * Tests four RecyclerView adapters of the app, and a TabLayout, inside a Robolectric activity.
 * Each list test puts the list on screen through show, which idles the main looper so rows are
 * bound, then reads row views by id and clicks them. Listeners write to the shared events list, so
 * each test compares the callbacks it expected, in order. The sticker test reuses the loopback
 * server from ImageLoaderTest. It checks that a sticker comes from a cached file when one exists
 * and otherwise from its URL, and that fetched images are written to the cache under their own
 * names.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.ImageLoaderTest.await;
import static unnamed.ImageLoaderTest.pixel;
import static unnamed.ImageLoaderTest.png;
import static unnamed.ImageLoaderTest.serve;
import static unnamed.ImageLoaderTest.write;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
  private Activity activity;
  /**
   * JUnit makes a new test instance for each test method, so this list starts empty in every test.
   */
  private final List<String> events = new ArrayList<>();

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /**
   * Setting the list as the content view attaches it to a window, and idling the looper lets
   * layout run, so getChildAt returns bound rows.
   */
  private RecyclerView show(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(manager);
    list.setAdapter(adapter);
    activity.setContentView(list);
    shadowOf(Looper.getMainLooper()).idle();
    return list;
  }

  /**
   * A child index equals the adapter position only while no row has scrolled off; these tests use
   * at most three rows.
   */
  private static View row(RecyclerView list, int position, int id) {
    return list.getChildAt(position).findViewById(id);
  }

  @Test
  public void categoryRowsShowNameAndIconAndReportClicks() {
    ArrayList<StickerCategory> categories = new ArrayList<>();
    for (String name : new String[] {"Panda", "Emojis"}) {
      StickerCategory category = new StickerCategory();
      category.setName(name);
      category.setIcon(new ColorDrawable(Color.MAGENTA));
      categories.add(category);
    }
    RecyclerView list = show(new LinearLayoutManager(activity, 0, false), new CategoryListAdapter(activity, categories,
        (view, position) -> events.add("category " + position)));
    assertEquals(2, list.getChildCount());
    assertEquals("Emojis", ((TextView) row(list, 1, R.id.tv_name)).getText().toString());
    // assertSame requires the row to show the category's own drawable object.
    assertSame(categories.get(1).getIcon(), ((ImageView) row(list, 1, R.id.iv_image)).getDrawable());
    list.getChildAt(1).performClick();
    assertEquals(Arrays.asList("category 1"), events);
  }

  @Test
  public void frameRowsShowThumbnailsAndBorderOnSelectedFrame() throws Exception {
    File thumb = write(new File(activity.getCacheDir(), "frame.png"), png(Color.CYAN));
    // The first item pairs "offLine" with a drawable resource, and the second has a thumbnail file
    // path and a null resource. Row 0 must get some image, and row 1 must show the file's cyan.
    ArrayList<FrameItem> frames = new ArrayList<>(Arrays.asList(
        new FrameItem("offLine", android.R.drawable.star_big_on, 0),
        new FrameItem(thumb.getPath(), null, 0)));
    FilterListAdapter adapter = new FilterListAdapter(activity, frames, position -> events.add("frame " + position));
    RecyclerView list = show(new LinearLayoutManager(activity, 0, false), adapter);
    assertEquals(2, list.getChildCount());
    assertNotNull(((ImageView) row(list, 0, R.id.img_filter)).getDrawable());
    assertEquals(Color.CYAN, pixel((ImageView) row(list, 1, R.id.img_filter)));
    // Row 0 starts selected: its border is visible and has a background, while row 1's border is
    // gone.
    assertEquals(View.VISIBLE, row(list, 0, R.id.selectedBorder).getVisibility());
    assertEquals(View.GONE, row(list, 1, R.id.selectedBorder).getVisibility());
    assertTrue(row(list, 0, R.id.selectedBorder).getBackground() != null);

    list.getChildAt(1).performClick();
    assertEquals(Arrays.asList("frame 1"), events);
    // selectedPosition is read directly. After the click it is 1, and the two borders have swapped
    // visibility.
    assertEquals(1, adapter.selectedPosition);
    assertEquals(View.VISIBLE, row(list, 1, R.id.selectedBorder).getVisibility());
    assertEquals(View.GONE, row(list, 0, R.id.selectedBorder).getVisibility());
  }

  @Test
  public void photoRowsShowFilesReportPathsAndRefresh() throws Exception {
    ArrayList<File> files = new ArrayList<>();
    for (int i = 0; i < 2; i++) {
      files.add(write(new File(activity.getCacheDir(), "photo" + i + ".png"), png(i == 0 ? Color.RED : Color.BLUE)));
    }
    // The listener receives the clicked file's absolute path as a String.
    PhotoListAdapter adapter = new PhotoListAdapter(activity, files, path -> events.add(path));
    // Three columns, so all rows, including the one added later, sit on the first line of the
    // grid.
    RecyclerView list = show(new GridLayoutManager(activity, 3), adapter);
    assertEquals(Color.BLUE, pixel((ImageView) row(list, 1, R.id.iv_photos)));
    list.getChildAt(1).performClick();
    assertEquals(Arrays.asList(files.get(1).getAbsolutePath()), events);

    // After a third PNG is written and added to the list, refresh must bring the row count to 3,
    // with the green photo last.
    files.add(write(new File(activity.getCacheDir(), "photo2.png"), png(Color.GREEN)));
    adapter.refresh();
    assertEquals(3, list.getChildCount());
    assertEquals(Color.GREEN, pixel((ImageView) row(list, 2, R.id.iv_photos)));
  }

  /**
   * Each path is baseUrl + "Panda/" + name + ".webp". For example, "p2" gives ".../Panda/p2.webp",
   * whose path part is what the server records.
   */
  private static List<StickerItem> pandas(String baseUrl, String... names) {
    List<StickerItem> items = new ArrayList<>();
    for (String name : names) {
      StickerItem item = new StickerItem();
      item.setPath(baseUrl + "Panda/" + name + ".webp");
      items.add(item);
    }
    return items;
  }

  @Test
  public void stickerRowsShowCachedFileElseLoadUrlAndCacheIt() throws Exception {
    List<String> requests = new CopyOnWriteArrayList<>();
    HttpServer server = serve(png(Color.BLUE), requests);
    try {
      String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      // AppPreferences is set up and given the loopback address under "baseUrl" before the adapter
      // is created.
      AppPreferences.init(activity);
      AppPreferences.getInstance().putString("baseUrl", baseUrl);
      // The test expects fetched stickers to be saved under external storage, so the write-storage
      // permission is granted first.
      shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      // The cache folder is the external storage root plus the app_folder_sticker string. Cached
      // files are named by sticker name with no extension, such as p1.
      File cache = new File(Environment.getExternalStorageDirectory() + activity.getString(R.string.app_folder_sticker));
      // A red p1 in the cache while the server only serves blue shows where each row's image came
      // from: red means cache, blue means network.
      write(new File(cache, "p1"), png(Color.RED));
      StickerListAdapter adapter = new StickerListAdapter(activity, pandas(baseUrl, "p1", "p2"), "Panda");
      RecyclerView list = show(new GridLayoutManager(activity, 3), adapter);
      assertEquals(Color.RED, pixel((ImageView) row(list, 0, R.id.iv_sticker)));
      ImageView fetched = (ImageView) row(list, 1, R.id.iv_sticker);
      // The network load finishes later, so the test waits for the drawable. It then waits for the
      // file to exist and to decode, since the file can exist before it is fully written.
      await(() -> fetched.getDrawable() != null);
      assertEquals(Color.BLUE, pixel(fetched));
      File saved = new File(cache, "p2");
      await(saved::exists);
      await(() -> BitmapFactory.decodeFile(saved.getPath()) != null);
      assertEquals(Color.BLUE, BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 0));
      // Only p2 was requested; p1 came from the cache without a request.
      assertEquals(Arrays.asList("/Panda/p2.webp"), requests);

      // Images that arrive after the list shrank are cached under their own names.
      adapter.setItems(pandas(baseUrl, "p3", "p4"), "Panda");
      // Replacing the items twice in a row lets the p3 and p4 downloads finish after the list
      // holds only p1.
      adapter.setItems(pandas(baseUrl, "p1"), "Panda");
      // Waiting for both files checks that neither late result was dropped.
      await(() -> new File(cache, "p3").exists() && new File(cache, "p4").exists());
      // p1 must still be red, so no late blue image was saved under the name of the item now at
      // position 0.
      assertEquals(Color.RED, BitmapFactory.decodeFile(new File(cache, "p1").getPath()).getPixel(0, 0));
      assertEquals(Color.RED, pixel((ImageView) row(list, 0, R.id.iv_sticker)));
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void tappedTabIsSelectedAndPreviousUnselected() {
    TabLayout tabs = new TabLayout(activity);
    activity.setContentView(tabs);
    for (int i = 0; i < 3; i++) {
      TextView label = new TextView(activity);
      label.setText("tab " + i);
      tabs.addTab(tabs.newTab().setCustomView(label));
    }
    // The listener is added after the tabs, so the first tab's selection when it was added is not
    // recorded, and events starts empty.
    tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        events.add("selected " + tab.getPosition());
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
        events.add("unselected " + tab.getPosition());
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
        events.add("reselected " + tab.getPosition());
      }
    });
    tabs.getChildAt(2).performClick();
    // The old tab's unselect must come before the new tab's select, with no reselect event.
    assertEquals(Arrays.asList("unselected 0", "selected 2"), events);
    assertTrue(tabs.getChildAt(2).isSelected());
    assertFalse(tabs.getChildAt(0).isSelected());
  }
}
