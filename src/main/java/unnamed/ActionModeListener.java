/*
 * Receives action mode start and finish events and may supply the mode for a callback.
 */
package unnamed;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionModeBase mode);

    void onSupportActionModeStarted(ActionModeBase mode);

    ActionModeBase onWindowStartingSupportActionMode(ActionModeBase.ActionModeCallback callback);
}
