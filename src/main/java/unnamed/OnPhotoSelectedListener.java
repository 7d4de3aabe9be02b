package unnamed;

/**
 * Told which saved photo was tapped, by its file path.
 */
public interface OnPhotoSelectedListener {
  /**
   * path is a file system path, not a Uri string.
   */
  void onPhotoSelected(String path);
}
