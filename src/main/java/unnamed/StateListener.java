package unnamed;

/**
 * Receives both UI events and view transition filter actions.
 */
public interface StateListener {

    void onEvent(UiEvent event);

    void onAction(BoundsAdjuster event);

}
