package unnamed;

public interface BrowserToggle {

    void setVisible(Boolean visible);

    boolean isShowing();

    // Bit 0 of the mask marks the argument as omitted.
    static void toggleBrowserDefault(BrowserToggle browselToggle, Boolean visible, int mask, Object handler) {
        if ((mask & 1) != 0) {
            // An omitted argument defaults to null visibility.
            visible = null;
        }
        // Only a null handler reaches setVisible; any other value goes to throwUnsupported instead.
        if (handler == null) {
            browselToggle.setVisible(visible);
        } else {
            ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: toggleBrowser");
        }
    }
}
