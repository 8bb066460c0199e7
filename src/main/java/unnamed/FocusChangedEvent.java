package unnamed;

/**
 * A part that hears when the explorer's page gets or loses the focus.
 */
public interface FocusChangedEvent {
    void setFocused(boolean focused);
}
