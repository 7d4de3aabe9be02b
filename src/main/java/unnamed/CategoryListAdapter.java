/*
 * Shows sticker categories as rows of icon and name in a RecyclerView and reports a tapped row's
 * position to the click listener. The framework's create and bind calls only forward to
 * createCategoryViewHolder and bindCategoryViewHolder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.custom.CustomTextView;

@SuppressLint({ "WrongConstant", "ResourceType", "NewApi", "StaticFieldLeak" })
public class CategoryListAdapter extends RecyclerView.Adapter {

  // Held by reference, so changes to the caller's list show only after the adapter is notified;
  // its size is the row count.
  ArrayList<StickerCategory> items;
  OnCategoryClickListener listener;
  Activity activity;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createCategoryViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindCategoryViewHolder((CategoryViewHolder) holder, position);
  }

  public CategoryListAdapter(Activity activity, ArrayList<StickerCategory> items, OnCategoryClickListener listener) {
    this.activity = activity;
    this.items = items;
    this.listener = listener;
  }

  // Inflated without attaching to the parent, since the RecyclerView adds the row itself.
  public CategoryViewHolder createCategoryViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.row_sticker_pix_category, parent, false);
    return new CategoryViewHolder(itemView);
  }

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  // Only the text and icon change per row, so the rest of a recycled row stays as it was created.
  public void bindCategoryViewHolder(CategoryViewHolder holder, int position) {
    holder.nameView.setText(items.get(position).getName());
    holder.imageView.setImageDrawable(items.get(position).getIcon());
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public CustomTextView nameView;
    RelativeLayout container;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_image);
      nameView = itemView.findViewById(R.id.tv_name);
      container = itemView.findViewById(R.id.rel_main);
      // Made visible once at creation, so every row shows its label whatever the layout sets.
      nameView.setVisibility(View.VISIBLE);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The position is read when the tap happens, not when the row was bound, so it matches
          // the row's current place in the layout.
          Log.d("TAG", "clicked position:" + getLayoutPosition());

          listener.onCategoryClick(v, getLayoutPosition());
        }
      });
    }
  }
}
