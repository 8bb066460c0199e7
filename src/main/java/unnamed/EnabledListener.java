/*
 * Callback that receives a single on/off enabled state.
 */
package unnamed;

public interface EnabledListener {
    void setEnabled(boolean enabled);
}
