/*
 * Shows the stickers of one category in a grid and keeps a copy of each downloaded sticker on
 * external storage. With storage permission, binding derives a file name from the sticker's URL
 * and category, shows the stored file if it exists, and otherwise downloads the bitmap, shows it
 * and hands it to SaveStickerTask to write in the background. Without permission the URL is loaded
 * directly and nothing is saved. setItems swaps list and category together; taps go to the
 * listener set with setOnStickerClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import fenlavo.photoeditor.androidphotoeditor.zcard.R;
import fenlavo.photoeditor.androidphotoeditor.zcard.custom.SquareImageView;

public class StickerListAdapter extends RecyclerView.Adapter {
  /**
   * Read once from preferences when the adapter is made; file names come from sticker URLs by
   * removing this prefix plus a category folder.
   */
  String baseUrl = AppPreferences.getInstance().getString("baseUrl", "");
  private List<StickerItem> items;
  private LayoutInflater inflater;
  private OnStickerClickListener listener;
  private Context context;
  private String category;

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createStickerViewHolder(parent, viewType);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindStickerViewHolder((StickerViewHolder) holder, position);
  }

  public StickerListAdapter(Context context, List<StickerItem> items, String category) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    this.category = category;
  }

  public StickerViewHolder createStickerViewHolder(ViewGroup parent, int viewType) {
    return new StickerViewHolder(inflater.inflate(R.layout.row_sticker_pix_item, parent, false));
  }

  public void bindStickerViewHolder(StickerViewHolder holder, int position) {
    // The list and category as bound: an image that arrives after setItems is still cached
    // under its own name.
    final List<StickerItem> items = this.items;
    final String category = this.category;
    // Positions at or past the end of the list as bound are left untouched.
    if (position < items.size()) {
      // The row is tagged with its item, so an image fetched for an item it no longer shows is
      // not set on it.
      holder.imageView.setTag(items.get(position));
      if (ShareHelper.hasStoragePermission(context)) {
        final String Path;
        String name = null;
        // Each category maps to its own URL folder, matched case-insensitively; "Lovely" strips
        // "Love/" while "Love" strips "LoveStickers/". For example baseUrl + "Panda/p1.webp" in
        // category "Panda" gives "p1.webp", then "p1".
        if (category.equalsIgnoreCase("Carnival")) {
          name = items.get(position).getUrl().replace(baseUrl + "CarnivalMasks/", "");
        } else if (category.equalsIgnoreCase("Emojis")) {
          name = items.get(position).getUrl().replace(baseUrl + "Emojis/", "");
        } else if (category.equalsIgnoreCase("Morning")) {
          name = items.get(position).getUrl().replace(baseUrl + "GoodMorning/", "");
        } else if (category.equalsIgnoreCase("Lovely")) {
          name = items.get(position).getUrl().replace(baseUrl + "Love/", "");
        } else if (category.equalsIgnoreCase("Love")) {
          name = items.get(position).getUrl().replace(baseUrl + "LoveStickers/", "");
        } else if (category.equalsIgnoreCase("Love You")) {
          name = items.get(position).getUrl().replace(baseUrl + "LoveYou/", "");
        } else if (category.equalsIgnoreCase("Outline Emojis")) {
          name = items.get(position).getUrl().replace(baseUrl + "OutlineEmojis/", "");
        } else if (category.equalsIgnoreCase("Panda")) {
          name = items.get(position).getUrl().replace(baseUrl + "Panda/", "");
        } else if (category.equalsIgnoreCase("Santa Hat")) {
          name = items.get(position).getUrl().replace(baseUrl + "SantaHat/", "");
        } else if (category.equalsIgnoreCase("Shin Chan")) {
          name = items.get(position).getUrl().replace(baseUrl + "ShinChan/", "");
        }
        // The ".webp" ending is dropped, so the stored file has no extension; the save below
        // builds the same name and must stay in step with this lookup.
        String fileName = name.replace(".webp", "");

        // The folder string is appended to the storage path with no separator added, the same way
        // the save task builds its directory.
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        String imageDirectory = context.getString(R.string.app_folder_sticker);
        File imgPath = new File(extStorageDirectory + imageDirectory, fileName);

        boolean isFileExist = imgPath.exists();
        Path = imgPath.getAbsolutePath();
        // A stored copy is loaded from disk and no download or save starts.
        if (isFileExist) {
          ImageLoader.with(context).load(Path).into(holder.imageView);
        } else {
          ImageLoader.with(context).asBitmap().load(items.get(position).getUrl()).into(new SimpleImageTarget<Bitmap>() {
            @Override public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
              // Identity check against the tag set at bind time: if the row now shows another item
              // the bitmap is not set, but it is still saved.
              if (holder.imageView.getTag() == items.get(position)) {
                holder.imageView.setImageBitmap(resource);
              }

              ByteArrayOutputStream os = new ByteArrayOutputStream();

              // Re-encoded as WEBP at quality 100, so the file holds this bitmap's pixels rather
              // than the downloaded bytes.
              resource.compress(Bitmap.CompressFormat.WEBP, 100, os);
              byte[] array = os.toByteArray();
              String fileName = null;
              // Same mapping as at bind time, from the captured item and category, so the file
              // lands where a later bind looks for it.
              if (category.equalsIgnoreCase("Carnival")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "CarnivalMasks/", "");
              } else if (category.equalsIgnoreCase("Emojis")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "Emojis/", "");
              } else if (category.equalsIgnoreCase("Morning")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "GoodMorning/", "");
              } else if (category.equalsIgnoreCase("Lovely")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "Love/", "");
              } else if (category.equalsIgnoreCase("Love")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "LoveStickers/", "");
              } else if (category.equalsIgnoreCase("Love You")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "LoveYou/", "");
              } else if (category.equalsIgnoreCase("Outline Emojis")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "OutlineEmojis/", "");
              } else if (category.equalsIgnoreCase("Panda")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "Panda/", "");
              } else if (category.equalsIgnoreCase("Santa Hat")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "SantaHat/", "");
              } else if (category.equalsIgnoreCase("Shin Chan")) {
                fileName = items.get(position).getUrl().replace(baseUrl + "ShinChan/", "");
              }
              SaveStickerTask task =
                  new SaveStickerTask(items.get(position).getUrl(), array, fileName.replace(".webp", ""));
              // Runs the write off the main thread; the string parameters are not read by the
              // save.
              task.execute(new String[0]);
            }
          });
        }
      } else {

        // Without storage permission the sticker is only shown, never saved.
        ImageLoader.with(context).load(items.get(position).getUrl()).into(holder.imageView);
      }
    }
  }

  public List<StickerItem> getItems() {
    return items;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Rebinds every row; downloads already under way still finish against the old list and category.
   */
  public void setItems(List<StickerItem> list, String category) {
    this.items = list;
    this.category = category;
    notifyDataSetChanged();
  }

  public void setOnStickerClickListener(OnStickerClickListener listener) {
    this.listener = listener;
  }

  public interface OnStickerClickListener {
    void onStickerClick(View view, int position);
  }

  /**
   * Writes one sticker's bytes on a background thread and returns null on success or an Exception
   * holding a message string on failure.
   */
  class SaveStickerTask extends AsyncTask {
    String name;
    byte[] data;
    String fileName;

    @Override protected Object doInBackground(Object[] objects) {
      return saveSticker((String[]) objects);
    }

    @Override protected void onPostExecute(Object o) {
      handleResult((Exception) o);
    }

    public SaveStickerTask(String name, byte[] data, String fileName) {
      this.name = name;
      this.data = data;
      this.fileName = fileName;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    protected Exception saveSticker(final String... params) {
      Exception exception;
      // No bytes is reported as the same failure as a write error.
      if (data == null) {
        exception = new Exception(context.getString(R.string.txt_image_not_Detacted));
      } else {

        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        String imageDirectory = context.getString(R.string.app_folder_sticker);
        File file = new File(extStorageDirectory + imageDirectory);

        // Creates any missing parent folders; a failure here surfaces as an exception from
        // createNewFile or the stream below.
        if (!file.exists()) {//create path
          file.mkdirs();
        }

        File image = new File(file, fileName);

        try {
          if (!image.exists()) {
            image.createNewFile();
          }

          // An existing file of the same name is overwritten; the stream is closed even if the
          // write throws.
          try (FileOutputStream fout = new FileOutputStream(image)) {
            fout.write(data);
          }
          exception = null;
        } catch (Exception e) {
          // A partly written file is removed, so a later bind fetches the image again.
          image.delete();
          exception = new Exception(context.getString(R.string.txt_image_not_Detacted));
        }
      }

      return exception;
    }

    /**
     * The result only goes to the base onPostExecute; nothing in this class reports it to the
     * user.
     */
    protected void handleResult(Exception result) {
      super.onPostExecute(result);
    }
  }

  public class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public SquareImageView imageView;

    public StickerViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_sticker);
      itemView.setOnClickListener(this);
    }

    /**
     * Taps are ignored until a listener is set.
     */
    @Override public void onClick(View v) {
      if (listener != null) {
        listener.onStickerClick(v, getAdapterPosition());
      }
    }
  }
}
