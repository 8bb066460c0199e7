package unnamed;

/**
 * What a ToggleController's trigger shows: enabled unless disabled or a toggle gesture is pressed,
 * hidden while the hidden flag is set. Its listener hears each change.
 */
public final class MenuToggleState {
    public final Listener listener;
    public boolean pressed;
    public Boolean hidden;
    public boolean disabled;

    public MenuToggleState(Listener listener) {
        this.listener = listener;
    }

    public final void update(boolean pressed) {
        this.pressed = pressed;
        notifyListener();
    }

    public final void setHidden(Boolean hidden) {
        this.hidden = hidden;
        notifyListener();
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
        notifyListener();
    }

    public final void notifyListener() {
        listener.onTriggerChanged(!disabled && !pressed, !Boolean.TRUE.equals(hidden));
    }

    public interface Listener {
        void onTriggerChanged(boolean enabled, boolean shown);
    }
}
