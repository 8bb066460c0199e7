/*
 * Releases one use of a bound service under the binder's lock and unbinds only when no other
 * request still holds it.
 */
package unnamed;

public final class ServiceUnbindTask extends TaskRunnable2
{
    public final ServiceBinder connection;

    public ServiceUnbindTask(ServiceBinder serviceBinder)
    {
        super();
        connection = serviceBinder;
    }

    @Override
    public
    final
    void
    execute()
    {
        synchronized (ServiceBinder.getLock(connection))
        {
            // The || short-circuits, so a counter already at 0 or below is not decremented
            // further. For example, a counter of 2 becomes 1 and the connection stays open, while
            // 1 becomes 0 and unbinding proceeds.
            if (ServiceBinder.getRequestCounter(connection).get() <= 0
            || ServiceBinder.getRequestCounter(connection).decrementAndGet() <= 0)
            {
                if (ServiceBinder.getService(connection) != null)
                {
                    ServiceBinder.getLogger(connection)
                    .debug("Unbind from service.");

                    ServiceBinder.getContext(connection)
                    .unbindService(ServiceBinder.getServiceConnection(connection));

                    ServiceBinder.resetBinding(connection, false);
                    ServiceBinder.setService(connection, null);
                    ServiceBinder.resetServiceConnection(connection,null);
                }
                // Pending tasks are flushed whenever the count reaches zero, even when no service
                // was bound.
                ServiceBinder.flushPendingTasks(connection);
                return;
            }
            ServiceBinder.getLogger(connection)
            .debug("Leaving the connection open for other ongoing calls.");
        }
    }
}
