/*
 * Load callback that, on success, stores the current time as the last successful config sync,
 * which is the value Services.isRecentlySynced reads.
 */
package unnamed;

public final class SyncCallback implements BaseLoader.Callback {
    // Records the time of a successful sync.
    public void handleSyncResult(boolean result) {
        BaseLoader.Callback.super.onSuccess(result);
        MmkvConfigStore.getThrowValue().setLastSuccessRequestConfig(System.currentTimeMillis());
    }

    @Override
    public void onError(Throwable e) {
        BaseLoader.Callback.super.onError(e);
    }

    @Override
    public void onSuccess(Object result) {
        // Unboxing throws on a null result.
        handleSyncResult((Boolean) result);
    }
}
