package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the registered filter items and builds their filtered previews.
 */
public class FilterManager {
  /**
   * One list for the whole process; it keeps its items until clear() is called.
   */
  private static final List<FilterItem> items = new ArrayList<>();

  public static void clear() {
    items.clear();
  }

  public static void add(FilterItem item) {
    items.add(item);
  }

  /**
   * The registered items that carry a filter, each as a new item whose preview has been run
   * through that filter.
   */
  public static List<FilterItem> loadCustomFilters(Context context) {
    List<FilterItem> result = new ArrayList<>();
    for (FilterItem item : items) {
      // Items without a filter, such as the plain photo, are left out of the result.
      if (item.filter != null) {
        FilterItem filtered = new FilterItem();
        // The registered item's own preview field stays unchanged; only the copy holds the result.
        filtered.bitmap = item.filter.apply(item.bitmap);
        filtered.name = item.name;
        filtered.filter = item.filter;
        result.add(filtered);
      }
    }
    return result;
  }
}
