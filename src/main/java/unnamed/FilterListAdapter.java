/*
 * Lists style thumbnails in a RecyclerView, marks one selected row with a visible border, and
 * reports taps to the style listener. selectedPosition is the shared state: binding reads it to
 * show or hide each border, while a tap or setSelectedPosition changes it and rebinds only the old
 * and the new row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.custom.CustomTextView;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  ArrayList<FrameItem> filters = new ArrayList();
  Context context;
  /**
   * Starts at 0, so the first row shows the border before any tap.
   */
  public int selectedPosition = 0;
  private OnStyleSelectedListener listener;

  public FilterListAdapter(Context context, ArrayList<FrameItem> filters,
      OnStyleSelectedListener listener) {
    this.context = context;
    this.listener = listener;
    this.filters = filters;
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    return new FilterViewHolder(LayoutInflater.from(viewGroup.getContext())
        .inflate(R.layout.pix_style_item_row, viewGroup, false));
  }

  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    FilterViewHolder holder = (FilterViewHolder) viewHolder;

    holder.borderView.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    // An item whose URL is "offLine", in any letter case, is drawn from its bundled image
    // resource; any other value is loaded as a remote address.
    if (filters.get(position).getImageUrl().equalsIgnoreCase("offLine")) {
      ImageLoader.with(context).asBitmap().load(filters.get(position).getImageRes()).into(holder.imageView);
    } else {
      ImageLoader.with(context).asBitmap().load(filters.get(position).getImageUrl()).into(holder.imageView);
    }
  }

  /**
   * Refreshes the old and the new position, so only the new item keeps its border.
   */
  public void setSelectedPosition(int position) {
    int previous = selectedPosition;
    selectedPosition = position;
    notifyItemChanged(previous);
    // When the new position equals the old one, that row is refreshed twice and keeps its border.
    notifyItemChanged(selectedPosition);
  }

  public int getItemCount() {
    return filters.size();
  }

  class FilterViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    CustomTextView nameView;
    CustomTextView borderView;

    FilterViewHolder(View view) {
      super(view);
      imageView = view.findViewById(R.id.img_filter);
      nameView = view.findViewById(R.id.tv_filter);
      borderView = view.findViewById(R.id.selectedBorder);
      view.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          // Same steps as setSelectedPosition: the previous row loses its border and the tapped
          // row gains it before the listener is told.
          int previous = selectedPosition;
          selectedPosition = getAdapterPosition();
          FilterListAdapter.this.notifyItemChanged(previous);
          FilterListAdapter.this.notifyItemChanged(selectedPosition);
          listener.onStyleSelected(getAdapterPosition());
        }
      });
    }
  }
}
