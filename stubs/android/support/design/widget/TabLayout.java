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
  private final List<f> tabs = new ArrayList<>();
  private final List<c> listeners = new ArrayList<>();
  private f selected;

  public TabLayout(Context context) {
    super(context);
  }

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** A new tab, not yet added. */
  public f a() {
    return new f(this);
  }

  /** Adds the tab at the end. */
  public void a(final f tab) {
    tab.position = tabs.size();
    tabs.add(tab);
    addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    tab.view.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        tab.e();
      }
    });
    if (selected == null) {
      tab.e();
    }
  }

  /** The tab at this position. */
  public f a(int index) {
    return tabs.get(index);
  }

  /** Adds a listener for selection changes. */
  public void a(c listener) {
    listeners.add(listener);
  }

  void select(f tab) {
    if (tab == selected) {
      for (c listener : new ArrayList<>(listeners)) {
        listener.c(tab);
      }
      return;
    }
    f previous = selected;
    selected = tab;
    if (previous != null) {
      previous.view.setSelected(false);
      for (c listener : new ArrayList<>(listeners)) {
        listener.b(previous);
      }
    }
    tab.view.setSelected(true);
    for (c listener : new ArrayList<>(listeners)) {
      listener.a(tab);
    }
  }

  /** Told about tab selection: a selected, b unselected, c selected again. */
  public interface c {
    void a(f tab);

    void b(f tab);

    void c(f tab);
  }

  /** One tab. */
  public static class f {
    private final TabLayout parent;
    View view;
    int position = -1;

    f(TabLayout parent) {
      this.parent = parent;
    }

    /** Sets the view the tab shows. */
    public f a(View view) {
      this.view = view;
      return this;
    }

    /** The tab's position in its layout. */
    public int c() {
      return position;
    }

    /** Selects this tab. */
    public void e() {
      parent.select(this);
    }
  }
}
