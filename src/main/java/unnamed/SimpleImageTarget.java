package unnamed;

/**
 * Receives an image that {@link ImageLoader} has loaded.
 */
public abstract class SimpleImageTarget<T> {
  /**
   * ImageLoader always passes null as transition.
   */
  public abstract void onResourceReady(T resource, ImageTransition<? super T> transition);
}
