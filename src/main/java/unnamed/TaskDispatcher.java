/*
 * Abstract contract: ask whether dispatch is needed, dispatch a task, or post one.
 */
package unnamed;

public abstract class TaskDispatcher {

    public abstract boolean isDispatchNeeded();

    public abstract void dispatch(final Runnable task);

    public abstract void post(final Runnable task);
}
