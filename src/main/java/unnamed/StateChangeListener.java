package unnamed;

/** Told when a list's drag starts (true) and ends (false). */
public interface StateChangeListener {
    void onStateChanged(boolean newState);
}
