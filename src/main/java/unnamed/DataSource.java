package unnamed;

public interface DataSource {
  ConvertData getData();

  /**
   * Does nothing by default, so implementations need to override it only when they have something
   * to release.
   */
  default void onRelease() {
  }
}
