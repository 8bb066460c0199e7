/*
 * Runnable that holds a listener, a payment result and an item list, and forwards them to
 * listener.onResult when the main handler runs it.
 */
package unnamed;

import java.util.List;

public final class DispatchRunnable implements Runnable {
    public final Listener7 listener;
    public final PaymentResult result;
    public final List list;

    public DispatchRunnable(Listener7 listener, PaymentResult result, List list) {
        this.listener = listener;
        this.result = result;
        this.list = list;
    }

    @Override
    public final void run() {
        listener.onResult(result, list);
    }
}
