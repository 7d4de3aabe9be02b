/*
 * Shows image files as square thumbnails in a RecyclerView and hands the absolute path of a tapped
 * file to the photo listener. Each file becomes a file URI that ImageLoader loads at bind time;
 * the inflater is made once from the context and reused for every row.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.custom.SquareImageView;

public class PhotoListAdapter extends RecyclerView.Adapter {
  /**
   * Held by reference; after the caller changes it, refresh must be called so the rows and count
   * match.
   */
  private ArrayList<File> files;
  private LayoutInflater inflater;
  private Context context;
  private OnPhotoSelectedListener listener;

  public PhotoListAdapter(Context context, ArrayList<File> files, OnPhotoSelectedListener listener) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.files = files;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createPhotoViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindPhotoViewHolder((PhotoViewHolder) holder, position);
  }

  @Override public int getItemCount() {
    return files.size();
  }

  /** The whole list changed: every row is bound again. */
  public void refresh() {
    notifyDataSetChanged();
  }

  public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType) {
    return new PhotoViewHolder(inflater.inflate(R.layout.row_my_pix_photos, parent, false));
  }

  public void bindPhotoViewHolder(PhotoViewHolder holder, int position) {
    // Each bind starts a new load into the view, so a recycled row shows the file at its new
    // position.
    Uri uri = Uri.fromFile(files.get(position));
    ImageLoader.with(context).load(uri).into(holder.photoView);
  }

  public class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public SquareImageView photoView;

    public PhotoViewHolder(View itemView) {
      super(itemView);
      photoView = itemView.findViewById(R.id.iv_photos);
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // Taps do nothing without a listener; the position is read at tap time from the adapter's
      // current data.
      if (listener != null) {
        listener.onPhotoSelected(files.get(getAdapterPosition()).getAbsolutePath());
      }
    }
  }
}
