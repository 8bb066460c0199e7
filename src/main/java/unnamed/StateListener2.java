/*
 * Callback that receives the new enabled state as a single boolean.
 */
package unnamed;

public interface StateListener2 {
  void onStateChanged(boolean enabled);
}
