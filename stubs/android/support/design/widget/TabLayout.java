package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the design library's TabLayout: a small working replacement with only the members
 * this app calls. Tabs sit side by side in equal widths, each showing its custom view; tapping a tab
 * selects it and tells the listeners. The first tab added is selected.
 */
public class TabLayout extends LinearLayout {
  private final List<Tab> tabs = new ArrayList<>();
  private final List<OnTabSelectedListener> listeners = new ArrayList<>();
  private Tab selected;

  public TabLayout(Context context) {
    super(context);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** A new tab, not yet added. */
  public Tab newTab() {
    return new Tab(this);
  }

  /** Adds the tab at the end. */
  public void addTab(final Tab tab) {
    tab.position = tabs.size();
    tabs.add(tab);
    // The design library wraps each tab in its own view. The stub adds the custom view itself, so
    // a tab with no custom view fails here.
    addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    tab.view.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        tab.select();
      }
    });
    if (selected == null) {
      tab.select();
    }
  }

  /** The tab at this position. */
  public Tab getTabAt(int index) {
    return tabs.get(index);
  }

  /** Adds a listener for selection changes. */
  public void addOnTabSelectedListener(OnTabSelectedListener listener) {
    listeners.add(listener);
  }

  void select(Tab tab) {
    if (tab == selected) {
      for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
        listener.onTabReselected(tab);
      }
      return;
    }
    Tab previous = selected;
    selected = tab;
    if (previous != null) {
      previous.view.setSelected(false);
      for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
        listener.onTabUnselected(previous);
      }
    }
    tab.view.setSelected(true);
    for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
      listener.onTabSelected(tab);
    }
  }

  /** Told about tab selection. */
  public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
  }

  /** One tab. */
  public static class Tab {
    private final TabLayout parent;
    View view;
    int position = -1;

    Tab(TabLayout parent) {
      this.parent = parent;
    }

    /** Sets the view the tab shows. */
    public Tab setCustomView(View view) {
      this.view = view;
      return this;
    }

    /** The tab's position in its layout. */
    public int getPosition() {
      return position;
    }

    /** Selects this tab. */
    public void select() {
      parent.select(this);
    }
  }
}
