package unnamed;

/**
 * A part that follows the soft keyboard: told each time the keyboard's measured state changes
 * (the note editor's card keeps itself above the keyboard).
 */
public interface KeyboardStateListener {
    void onInsetsChanged(ViewState state);
}
