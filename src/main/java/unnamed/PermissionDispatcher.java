package unnamed;

/**
 * Passes the result of a permission request to every registered listener in their order.
 */
public final class PermissionDispatcher extends RecencySet<PermissionResultListener> {
    public PermissionDispatcher() {
        super(false);
    }

    public final void dispatchRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionResultListener listener : getItems()) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A null timestamp places the listener after the ones registered before it.
     */
    public final boolean register(PermissionResultListener listener, Long timestamp) {
        return addWithTimestamp(listener, timestamp);
    }
}
