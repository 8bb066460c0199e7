/*
 * Callback contract with a single method, handed a DialogHost.
 */
package unnamed;

public interface DialogRegistry {
    void onCallback(DialogHost dialogHost);
}
