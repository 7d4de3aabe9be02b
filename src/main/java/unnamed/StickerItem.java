package unnamed;

/**
 * One sticker: the address of its image on the sticker server.
 */
public class StickerItem {
  /**
   * Null until setPath is called; getPath and getUrl both read this field.
   */
  private String path;

  public String getPath() {
    return path;
  }

  public void setPath(String path) {
    this.path = path;
  }

  /** The same value as {@link #getPath()}, under the name the sticker list reads. */
  public String getUrl() {
    return path;
  }
}
