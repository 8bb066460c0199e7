package unnamed;

/**
 * The pressed state of a toggle that a ToggleController follows.
 */
public final class ToggleView {
    public final Listener listener;
    public boolean pressed;

    public ToggleView(Listener listener) {
        this.listener = listener;
    }

    public final void update(boolean pressed) {
        this.pressed = pressed;
    }

    public final boolean isPressed() {
        return pressed;
    }

    /**
     * Told how far a toggle has gone while it is pressed or released.
     */
    public interface Listener {
        void onProgress(boolean pressed, Float progress);
    }
}
