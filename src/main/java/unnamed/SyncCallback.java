package unnamed;

public final class SyncCallback implements AsyncResult.Callback {
    // Records the time of a successful sync.
    public void handleSyncResult(boolean result) {
        // Only success updates the time; onError leaves it unchanged.
        AsyncResult.Callback.super.onSuccess(result);
        AppSettings.getThrowValue().setLastSyncTime(System.currentTimeMillis());
    }

    @Override
    public void onError(Throwable e) {
        AsyncResult.Callback.super.onError(e);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is expected to be a Boolean.
        handleSyncResult((Boolean) result);
    }
}
