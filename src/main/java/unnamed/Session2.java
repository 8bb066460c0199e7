/*
 * Declares opening and resetting a session and reading its state listener.
 */
package unnamed;

public interface Session2 {
    void open();

    void reset();

    ThreadUtils.Listener getState();
}
