package unnamed;

/** Can format the text representation of an object. */
public interface TextFormatter<T> {
  /**
   * Returns the text for t, with imageOptions passed through to the implementation.
   */
  String format(T t, ImageOptions imageOptions);
}
