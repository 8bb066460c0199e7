package unnamed;

/**
 * The soft keyboard's state as the popup that measures it reports it: whether it shows and how far
 * it reaches up the screen.
 */
public interface ViewState {
    /** True while the state was measured no longer than timeoutMillis ago. */
    boolean isRecent(long timeoutMillis);

    boolean isShowing();

    /** The measuring anchor's bottom edge, in screen pixels. */
    int getAnchorBottom();

    /** The height the keyboard covers below the anchor, in pixels. */
    int getOverlapHeight();
}
