package unnamed;

/**
 * Receives both UI events (the list's listener) and view transition filter actions (its bounds).
 */
public interface StateListener {

    void onEvent(SheetSettings event);

    void onAction(BoundsAdjuster event);

}
