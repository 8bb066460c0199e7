package unnamed;

/**
 * A screen part that hears when the fragment it lies on, or that fragment's parent, is hidden or
 * shown again.
 */
public interface EventsOwner {
    void onHiddenStateChanged(boolean hidden);
}
