package unnamed;

/** A part told when the keyboard panel below the editor shows, hides or changes its height. */
public interface WindowListener {
    void onPanelChanged(ViewState state);
}
