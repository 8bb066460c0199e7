package unnamed;

public interface ScaleListener {
  /**
   * Sets the scale.
   * @param scale sizing
   */
  void setScale(final float scale);
}
