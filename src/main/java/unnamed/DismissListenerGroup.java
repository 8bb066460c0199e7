/*
 * Composite DismissListener that runs the interface's default onDismiss or onShow and then
 * forwards the call to each listener held in its SafeList, so one object can stand for many.
 */
package unnamed;

import java.util.Iterator;

public final class DismissListenerGroup extends SafeList<DismissListener> implements DismissListener {
    public DismissListenerGroup() {
        super(false, 1, null);
    }

    @Override
    public void onDismiss() {
        DismissListener.super.onDismiss();
        // Listeners are notified in the list's iteration order.
        Iterator<DismissListener> iterator = this.getList().iterator();

        while(iterator.hasNext()) {
            DismissListener listener = iterator.next();
            listener.onDismiss();
        }

    }

    @Override
    public void onShow() {
        DismissListener.super.onShow();
        Iterator<DismissListener> iterator = this.getList().iterator();

        while(iterator.hasNext()) {
            DismissListener listener = iterator.next();
            listener.onShow();
        }

    }
}
