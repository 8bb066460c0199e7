/*
 * Refreshes its target on each file message while registered with the shared FileMessenger between
 * onStart and onStop.
 */
package unnamed;

public final class ObservableTask extends NoteBoard {
    public final void dispatch(FileMessage fileMessage) {
        // Holding this instance's lock keeps concurrent dispatches from running update on the
        // target at the same time.
        synchronized (this) {
            getTarget().update();
        }
    }

    @Override
    public void onStart() {
        FileMessenger.INSTANCE.addHandler(this);
    }

    @Override
    public void onStop() {
        FileMessenger.INSTANCE.removeHandler(this);
    }
}
