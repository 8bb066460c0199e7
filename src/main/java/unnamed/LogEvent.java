package unnamed;

/** The app's logged events; each is recorded under its own name. */
public enum LogEvent {
    EDITOR_CREATE,
    EDITOR_AUTO_FILL_INT,
    SOFT_LAYER,
    PURCHASE_CHECK,
    /** A tap on an action of the editor's keyboard toolbar; its data is the action. */
    TOOLBAR_ACTION_CLICK;

    public final String getName() {
        return name();
    }
}
