/*
 * Wraps another dispatcher, takes its context and forwards each dispatch while holding the monitor
 * of the dispatched item. Dispatches on the same item object therefore run one at a time.
 */
package unnamed;

/**
 * A decorator that synchronizes dispatches on the dispatched item.
 *
 */
public class SynchronizedDelegate extends ContextHolder implements Dispatcher<Object, Object> {
    public Dispatcher delegate;

    public SynchronizedDelegate(Dispatcher delegate) {
        super(delegate.getContext());
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void dispatch(Object item, Object work, Sink sink) {
        // A null item throws NullPointerException here, before the delegate is called.
        synchronized (item) {
            delegate.dispatch(item, work, sink);
        }
    }

}
