/*
 * Subscribes to EventDispatcher.INSTANCE from onStart until onStop. On dispatch it notifies its
 * channel's observers while holding its own lock, and it does not pass the event itself on.
 */
package unnamed;

public final class ScheduledTask2 extends BaseScheduledTask {
    @Override
    public void onStart() {
        EventDispatcher.INSTANCE.addObserver(this);
    }

    @Override
    public void onStop() {
        EventDispatcher.INSTANCE.removeObserver(this);
    }

    public final void dispatch(DispatchEvent event) {
        synchronized (this) {
            getChannel().notifyObservers();
        }
    }
}
