package unnamed;

/**
 * How a loaded image is brought in. Images here show at once, so the loader passes none (null).
 */
public interface ImageTransition<R> {
}
