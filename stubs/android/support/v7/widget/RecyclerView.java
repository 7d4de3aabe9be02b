package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a small working replacement with only the
 * members this app calls. It makes and binds one row per item (no recycling), lays the rows out in
 * lines as its LayoutManager says (horizontal or vertical, one or more spans per line) and scrolls
 * to a position.
 */
public class RecyclerView extends ViewGroup {
  private Adapter adapter;
  private LayoutManager layoutManager;
  private final List<ViewHolder> holders = new ArrayList<>();
  /** Extent of each line along the scrolling axis, from the last measure. */
  private int[] lineSizes = new int[0];
  private int pendingPosition = -1;

  public RecyclerView(Context context) {
    super(context);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setLayoutManager(LayoutManager layoutManager) {
    this.layoutManager = layoutManager;
    layoutManager.recyclerView = this;
    requestLayout();
  }

  public LayoutManager getLayoutManager() {
    return layoutManager;
  }

  public void setAdapter(Adapter adapter) {
    this.adapter = adapter;
    // A null adapter throws here; the support library accepts null and clears its rows.
    adapter.recyclerView = this;
    adapter.onAttachedToRecyclerView(this);
    // Every row is made and bound at once. The support library binds only visible rows, during
    // layout.
    populate();
  }

  /** Drops every row, then makes and binds one row per item. */
  @SuppressWarnings("unchecked")
  void populate() {
    removeAllViews();
    holders.clear();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      ViewHolder holder = adapter.onCreateViewHolder(this, 0);
      holder.position = i;
      adapter.onBindViewHolder(holder, i);
      holders.add(holder);
      addView(holder.itemView);
    }
  }

  @SuppressWarnings("unchecked")
  void rebind(int position) {
    if (position >= 0 && position < holders.size()) {
      adapter.onBindViewHolder(holders.get(position), position);
    }
  }

  private boolean horizontal() {
    return layoutManager != null && layoutManager.orientation == 0;
  }

  private int spans() {
    return layoutManager == null ? 1 : layoutManager.spanCount;
  }

  @Override protected void onMeasure(int widthSpec, int heightSpec) {
    boolean horizontal = horizontal();
    int spans = spans();
    int crossSpec = horizontal ? heightSpec : widthSpec;
    int crossPadding = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
    int crossMode = MeasureSpec.getMode(crossSpec);
    int crossAvailable = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
    int cellSpec = crossMode == MeasureSpec.UNSPECIFIED ? crossSpec
        : MeasureSpec.makeMeasureSpec(crossAvailable / spans, spans > 1 ? MeasureSpec.EXACTLY : crossMode);
    int mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int count = getChildCount();
    lineSizes = new int[(count + spans - 1) / spans];
    int crossUsed = 0;
    for (int i = 0; i < count; i++) {
      View child = getChildAt(i);
      LayoutParams lp = child.getLayoutParams();
      if (horizontal) {
        child.measure(getChildMeasureSpec(mainSpec, 0, lp.width), getChildMeasureSpec(cellSpec, 0, lp.height));
      } else {
        child.measure(getChildMeasureSpec(cellSpec, 0, lp.width), getChildMeasureSpec(mainSpec, 0, lp.height));
      }
      int main = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
      int cross = horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth();
      lineSizes[i / spans] = Math.max(lineSizes[i / spans], main);
      crossUsed = Math.max(crossUsed, spans > 1 ? crossAvailable : cross);
    }
    int mainUsed = 0;
    for (int size : lineSizes) {
      mainUsed += size;
    }
    int width = (horizontal ? mainUsed : crossUsed) + getPaddingLeft() + getPaddingRight();
    int height = (horizontal ? crossUsed : mainUsed) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
    boolean horizontal = horizontal();
    int spans = spans();
    int cell = horizontal ? (getHeight() - getPaddingTop() - getPaddingBottom()) / spans
        : (getWidth() - getPaddingLeft() - getPaddingRight()) / spans;
    int lineStart = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int line = i / spans;
      int slot = i % spans;
      if (slot == 0 && line > 0) {
        lineStart += lineSizes[line - 1];
      }
      int left = getPaddingLeft() + (horizontal ? lineStart : slot * cell);
      int top = getPaddingTop() + (horizontal ? slot * cell : lineStart);
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
    if (pendingPosition >= 0) {
      applyScroll();
    }
  }

  /**
   * Scrolls so that the item at this position starts the visible area: now if the rows are laid
   * out, else after the next layout.
   */
  public void scrollToPosition(int position) {
    pendingPosition = position;
    if (!isLayoutRequested() && getWidth() > 0) {
      applyScroll();
    }
  }

  private void applyScroll() {
    int line = Math.min(pendingPosition / spans(), lineSizes.length);
    pendingPosition = -1;
    int offset = 0;
    int content = 0;
    for (int i = 0; i < lineSizes.length; i++) {
      offset += i < line ? lineSizes[i] : 0;
      content += lineSizes[i];
    }
    boolean horizontal = horizontal();
    int viewport = horizontal ? getWidth() - getPaddingLeft() - getPaddingRight()
        : getHeight() - getPaddingTop() - getPaddingBottom();
    offset = Math.max(0, Math.min(offset, content - viewport));
    if (horizontal) {
      scrollTo(offset, 0);
    } else {
      scrollTo(0, offset);
    }
  }

  /** Makes and binds the rows of a RecyclerView. */
  public abstract static class Adapter<VH extends ViewHolder> {
    RecyclerView recyclerView;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    /** Called when the adapter is set on a RecyclerView. */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /** The whole list changed: every row is made and bound again. */
    public void notifyDataSetChanged() {
      if (recyclerView != null) {
        recyclerView.populate();
      }
    }

    /** The item at this position changed: its row is bound again. */
    public void notifyItemChanged(int position) {
      if (recyclerView != null) {
        // Rebinds at once, where the support library rebinds on its next layout pass.
        recyclerView.rebind(position);
      }
    }
  }

  /** One row and the position of the item bound to it. */
  public abstract static class ViewHolder {
    public final View itemView;
    int position = -1;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }

    /** Position of the item in the adapter. */
    public final int getAdapterPosition() {
      return position;
    }

    /** Position of the row in the layout (the same here, as every item has its row). */
    public final int getLayoutPosition() {
      return position;
    }
  }

  /** Says how rows are placed: orientation (0 horizontal, 1 vertical) and rows per line. */
  public abstract static class LayoutManager {
    int orientation = 1;
    int spanCount = 1;
    RecyclerView recyclerView;

    /** Scrolls so that the item at this position starts the visible area. */
    public void scrollToPosition(int position) {
      // The support library's base LayoutManager does nothing here; this stub scrolls the view.
      recyclerView.scrollToPosition(position);
    }
  }
}
