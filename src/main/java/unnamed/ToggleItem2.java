/*
 * Declares a read-only view of an item with a title and an enabled flag.
 */
package unnamed;

public interface ToggleItem2 {
  boolean isEnabled();

  String getTitle();
}
