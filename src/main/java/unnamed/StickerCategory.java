/*
 * Holds a sticker group's name, icon and sticker list in plain fields; each is null until set, and
 * the list is kept and returned as the same reference, so edits through either side are shared.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A named group of stickers with its icon.
 */
public class StickerCategory {
  private String name;
  private Drawable icon;
  private List<StickerItem> stickers;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Drawable getIcon() {
    return icon;
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
  }

  public List<StickerItem> getStickers() {
    return stickers;
  }

  public void setStickers(List<StickerItem> stickers) {
    this.stickers = stickers;
  }
}
