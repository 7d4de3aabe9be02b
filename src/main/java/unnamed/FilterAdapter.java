/*
 * Binds each FilterItem's preview and name into a row and frames the row at selectedPosition,
 * which starts at the position given to the constructor. A click moves the selection, rebinds only
 * the old and new rows, and passes the item's filter to the listener. NO_FILTER takes the place of
 * any item whose filter is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;

/**
 * Shows the filter previews with their names; the selected one is framed. A click hands on the
 * item's filter.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
  private static final int SELECTED_FRAME = 0xFFFF9800;

  /** Handed on for the plain item, which has no filter: the photo stays as it is. */
  private static final ImageFilter NO_FILTER = new ImageFilter() {
    @Override
    public String getName() {
      return "";
    }

    @Override
    public Bitmap apply(Bitmap bitmap) {
      return bitmap;
    }
  };

  private final List<FilterItem> items;
  private final OnFilterSelectedListener listener;
  private int selectedPosition;

  public FilterAdapter(List<FilterItem> items, int selectedPosition,
      OnFilterSelectedListener listener) {
    this.items = items;
    this.selectedPosition = selectedPosition;
    this.listener = listener;
  }

  @Override
  public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FilterViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_filter_item, parent, false));
  }

  @Override
  public void onBindViewHolder(FilterViewHolder holder, int position) {
    FilterItem item = items.get(position);
    holder.preview.setImageBitmap(item.bitmap);
    holder.name.setText(item.name);
    // Rows that are not selected get colour 0, which is fully transparent, so a recycled row loses
    // an old frame.
    holder.itemView.setBackgroundColor(position == selectedPosition ? SELECTED_FRAME : 0);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  class FilterViewHolder extends RecyclerView.ViewHolder {
    final ImageView preview;
    final TextView name;

    FilterViewHolder(View view) {
      super(view);
      preview = view.findViewById(R.id.iv_filter_preview);
      name = view.findViewById(R.id.tv_filter_name);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          int previous = selectedPosition;
          // getAdapterPosition gives the row's current place in the list, which can differ from
          // the position it was first bound at.
          selectedPosition = getAdapterPosition();
          // Both rows are notified, so the old one drops its frame and the new one gains it.
          notifyItemChanged(previous);
          notifyItemChanged(selectedPosition);
          ImageFilter filter = items.get(selectedPosition).filter;
          listener.onFilterSelected(filter != null ? filter : NO_FILTER);
        }
      });
    }
  }
}
