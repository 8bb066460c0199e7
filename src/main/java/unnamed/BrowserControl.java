/*
 * Interface to query whether a browser is showing and to toggle it, plus a static helper that
 * fills in an omitted show argument before delegating.
 */
package unnamed;

public interface BrowserControl {

    boolean isShowing();

    void toggleBrowser(Boolean show);

    // Applies the default argument selected by the mask bits
    static void toggleBrowser$default(BrowserControl browserControl, Boolean show, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: toggleBrowser");
        } else {
            // Bit 0 set means show was omitted, so null is passed on instead.
            if ((mask & 0x1) != 0) {
                show = null;
            }
            browserControl.toggleBrowser(show);
        }
    }
}
