/*
 * Tears down a client's service link: it unlinks the binder from death notification, clears the
 * service, then resets the binding with false.
 */
package unnamed;

public final class StateResetTask extends TaskRunnable2 {
    public final ServiceConnectionImpl connection;

    public StateResetTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override
    public final void execute() {
        ServiceBinder.unlinkBinderFromDeath(connection.client);
        ServiceBinder.setService(connection.client, null);
        ServiceBinder.resetBinding(connection.client, false);
    }
}
