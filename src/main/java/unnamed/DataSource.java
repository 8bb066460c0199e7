package unnamed;

public interface DataSource {
  ConvertData getData();

  /** Puts the preview back as the loaded data first showed it. */
  void reset();

  /**
   * Does nothing by default, so implementations need to override it only when they have something
   * to release.
   */
  default void onRelease() {
  }
}
