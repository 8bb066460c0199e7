/*
 * Single-method callback with no arguments, invoked through onChanged.
 */
package unnamed;

public interface Listener4 {
    void onChanged();
}
