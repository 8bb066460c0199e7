/*
 * Single-method callback that receives a boolean state.
 */
package unnamed;

public interface ToggleListener {
    void onToggled(boolean state);
}
