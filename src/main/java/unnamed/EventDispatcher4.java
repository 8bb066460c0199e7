/*
 * Acts as a composite dialog-ready listener, forwarding each readiness event to every listener
 * held in its list.
 */
package unnamed;

import java.util.Iterator;

public final class EventDispatcher4 extends SafeList<DialogReadyListener> implements DialogReadyListener {
    public EventDispatcher4() {
        super(false, 1, null);
    }

    @Override
    public void onDialogReady(DialogHandle dialogHandle) {
        // A null handle fails before any listener is notified.
        dialogHandle.getClass();
        Iterator<DialogReadyListener> it = getList().iterator();
        while (it.hasNext()) {
            it.next().onDialogReady(dialogHandle);
        }
    }
}
