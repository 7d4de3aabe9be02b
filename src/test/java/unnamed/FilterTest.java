/*
 * Tests the filters from FilterProvider in two ways. The first test shows a Normal item plus one
 * item per filter in a horizontal RecyclerView through FilterAdapter, then clicks every row from
 * last to first. It checks that only the unfiltered Normal row gives a bitmap equal to the photo,
 * and that the highlighted background follows the clicks. The second test fills FilterManager with
 * a Normal item and two filtered items. It checks that loadCustomFilters returns just the two
 * filtered ones, each with a preview equal to its filter applied to the thumbnail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
  private final Application context = RuntimeEnvironment.getApplication();

  /**
   * A 4x4 photo of one colour with one pixel of another, which gives filters two distinct colours
   * to alter; sameAs compares the results pixel by pixel.
   */
  private static Bitmap photo() {
    Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    photo.eraseColor(Color.rgb(180, 90, 60));
    photo.setPixel(1, 1, Color.rgb(60, 120, 200));
    return photo;
  }

  /**
   * Gives 0 for a row with no background and otherwise the ColorDrawable's colour, so 0 reads as
   * "not highlighted".
   */
  private static int background(View row) {
    return row.getBackground() == null ? 0 : ((ColorDrawable) row.getBackground()).getColor();
  }

  @Test
  public void eachFilterChangesThePhotoAndNormalLeavesIt() {
    final Bitmap photo = photo();
    List<FilterItem> items = new ArrayList<>();
    FilterItem normal = new FilterItem();
    normal.bitmap = photo;
    normal.name = "Normal";
    items.add(normal);
    List<ImageFilter> filters = FilterProvider.getFilters(context);
    // The editor leaves out the last three, so more are needed for any to show.
    assertTrue(filters.size() > 3);
    for (ImageFilter filter : filters) {
      FilterItem item = new FilterItem();
      item.bitmap = photo;
      item.name = filter.getName();
      item.filter = filter;
      items.add(item);
    }
    final List<Bitmap> shown = new ArrayList<>();
    // As the editor does: each chosen filter runs on a fresh copy of the photo.
    FilterAdapter adapter = new FilterAdapter(items, 2, new OnFilterSelectedListener() {
      @Override
      public void onFilterSelected(ImageFilter filter) {
        shown.add(filter.apply(photo.copy(Bitmap.Config.ARGB_8888, true)));
      }
    });
    RecyclerView list = new RecyclerView(context);
    list.setLayoutManager(new LinearLayoutManager(context, 0, false));
    list.setAdapter(adapter);
    // Row 2, matching the 2 passed to the adapter, starts highlighted, and row 0 does not.
    assertEquals(0, background(list.getChildAt(0)));
    assertTrue(background(list.getChildAt(2)) != 0);

    // Walking backwards ends on row 0, so the checks after the loop see the highlight moved there.
    // After each click, the newest entry in shown is that click's result.
    for (int i = items.size() - 1; i >= 0; i--) {
      list.getChildAt(i).performClick();
      Bitmap result = shown.get(shown.size() - 1);
      // The expected value is true only for i == 0: the Normal row must return a bitmap equal to
      // the photo, and every filter row must change it. The row name is the failure message.
      assertEquals(items.get(i).name, i == 0, result.sameAs(photo));
    }
    // After the walk, row 0 is highlighted and rows 1 and 2 are not.
    assertTrue(background(list.getChildAt(0)) != 0);
    assertEquals(0, background(list.getChildAt(2)));
    assertEquals(0, background(list.getChildAt(1)));
  }

  @Test
  public void managerHandsBackOnlyFilteredItemsWithFilteredPreviews() {
    Bitmap thumb = photo();
    List<ImageFilter> filters = FilterProvider.getFilters(context);
    // FilterManager keeps its items between calls. Adding one and then clearing shows that clear
    // removes it, leaving only the three items added below.
    FilterManager.add(new FilterItem());
    FilterManager.clear();
    FilterItem normal = new FilterItem();
    normal.bitmap = thumb;
    FilterManager.add(normal);
    for (int i = 0; i < 2; i++) {
      FilterItem item = new FilterItem();
      item.bitmap = thumb;
      item.name = filters.get(i).getName();
      item.filter = filters.get(i);
      FilterManager.add(item);
    }

    // Only the two items with a filter come back; the Normal item, which has none, is left out.
    List<FilterItem> loaded = FilterManager.loadCustomFilters(context);
    assertEquals(2, loaded.size());
    for (int i = 0; i < 2; i++) {
      FilterItem item = loaded.get(i);
      assertSame(filters.get(i), item.filter);
      assertEquals(filters.get(i).getName(), item.name);
      // Each preview must be a different bitmap object from the thumbnail, must differ from it in
      // pixels, and must match applying the same filter to the thumbnail directly.
      assertNotSame(thumb, item.bitmap);
      assertFalse(item.bitmap.sameAs(thumb));
      assertTrue(item.bitmap.sameAs(filters.get(i).apply(thumb)));
    }
  }
}
