package unnamed;

/**
 * The toolbar's listeners: tells each, in the order added, of a changed action and of a reset.
 */
public final class UndoMenu extends ItemCollection<ListenerCallbacks> implements ListenerCallbacks {
    public UndoMenu() {
        super(false, 1, null);
    }

    public final void addListener(ListenerCallbacks listener) {
        addItem(listener);
    }

    @Override
    public void onUpdate(ActionType data) {
        for (ListenerCallbacks listener : getItems()) {
            listener.onUpdate(data);
        }
    }

    @Override
    public void onReset() {
        for (ListenerCallbacks listener : getItems()) {
            listener.onReset();
        }
    }
}
