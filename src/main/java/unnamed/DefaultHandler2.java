/*
 * Base handler that ignores every event and always reports itself enabled.
 */
package unnamed;

public class DefaultHandler2 {
    public void onEvent(BasePreferenceFragment event) {
    }

    public boolean isEnabled() {
        return true;
    }
}
