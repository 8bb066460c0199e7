/*
 * Loads one item for a fixed key from an IndexedCache and keeps the latest value, which starts as
 * the cache's empty item. load tags each request with a new id and runs the cache's page loader on
 * its dispatcher; the result comes back through deliver into applyResult. Only the result whose id
 * matches the latest request is applied, and it is applied on the main thread. notifyResult stores
 * the item, or the empty item on failure, and drops the cached page for the key.
 */
package unnamed;

import kotlin.Unit;

public final class LiveDataLoader<T extends Item2> {
    public final IndexedCache<T> source;
    public final int sourceKey;
    /**
     * Id of the latest started request; null until load passes the canStore check.
     */
    public Integer requestId;
    /**
     * Set once by cancel and never cleared, so after cancel this loader ignores every result.
     */
    public volatile boolean cancelled;
    public T value;

    public LiveDataLoader(IndexedCache<T> source2, int sourceKey2) {
        this.source = source2;
        this.sourceKey = sourceKey2;
        this.value = source2.getEmptyItem();
    }

    public static Unit deliver(LiveDataLoader loader, int id, Result3 result) {
        loader.applyResult(result, id);
        return Unit.INSTANCE;
    }

    public final void setValue(T value2) {
        this.value = value2;
    }

    public final T getValue() {
        return this.value;
    }

    public final void applyResult(Result3<? extends T> result, int id) {
        if (!this.cancelled) {
            Item2 item = result.getValueOrNull();
            if (item == null) {
                item = null;
            }
            // Results of outdated requests are ignored
            Integer requestId2 = this.requestId;
            // If load was called again, requestId has moved on and this older result is dropped; a
            // null requestId drops everything.
            if (requestId2 == null || requestId2.intValue() != id) {
                return;
            }
            if (MainThreadPoster.isMainThread()) {
                notifyResult(getSourceKey(), (T) item, result.getErrorOrNull());
            } else {
                // Cancellation is not checked again when the posted runnable runs, so a cancel
                // that comes after posting does not stop delivery.
                final Item2 resolved = item;
                MainThreadPoster.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        LiveDataLoader<T> liveDataLoader = LiveDataLoader.this;
                        liveDataLoader.notifyResult(liveDataLoader.getSourceKey(), (T) resolved, result.getErrorOrNull());
                    }
                });
            }
        }
    }

    public final void load(boolean ifChanged) {
        int id = SafeUtils.nextId();
        // When the cache refuses, requestId keeps its old value, so a request still running can
        // still deliver.
        if (!this.source.canStore(this.sourceKey, this.value)) {
            return;
        }
        this.requestId = id;
        TaskExtKt.runOn(TaskExtKt2.simplify(this.source.createPageLoader(), this.sourceKey), this.source.createDispatcher(), null, 2, null).onResult(result -> {
            return LiveDataLoader.deliver(this, id, (Result3) result);
        }).start();
    }

    public final void cancel() {
        this.cancelled = true;
    }

    /**
     * A null result, which covers failures, resets value to the empty item; the error itself is
     * not stored. The page for key is removed in both cases.
     */
    public final void notifyResult(int key, T result, Throwable error) {
        if (result != null) {
            this.value = result;
            this.source.getSource().removePage(key);
            return;
        }
        this.value = this.source.getEmptyItem();
        this.source.getSource().removePage(key);
    }

    public final int getSourceKey() {
        return this.sourceKey;
    }
}
