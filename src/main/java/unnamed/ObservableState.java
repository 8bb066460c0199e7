/*
 * Holds the value for one request code of a BaseCache and reloads it asynchronously. load gives
 * each request a new id and records it as pending. A result is applied only if the state is not
 * cancelled and its id is still the pending one. applyResult then runs on the main thread, stores
 * the loaded value (or the cache default when none came back) and notifies the cache listener.
 */
package unnamed;

import kotlin.Unit;

public final class ObservableState<T extends IndexedItem> {

    public final BaseCache<T> source;
    public final int requestCode;
    public T value;

    public volatile boolean cancelled;
    public Integer pendingRequestId;

    public ObservableState(BaseCache<T> source, int requestCode) {
        this.source = source;
        this.requestCode = requestCode;
        // Starts from the cache default until a load succeeds.
        this.value = source.createDefault();
    }

    public final void setValue(T t) {
        value = t;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final T getValue() {
        return value;
    }


    public final void cancel() {
        cancelled = true;
    }


    public final void load(boolean force) {
        // The id is taken before the shouldPut check, so a skipped load still uses one up.
        int requestId = CommonUtilsKt.nextId();


        if (!source.shouldPut(requestCode, value)) return;

        // Recording the newest id makes any load still in flight stale.
        pendingRequestId = requestId;

        FlowBuilder.createTask(
                TaskExtKt.simplify(source.getCache(), requestCode),
                source.getScheduler()
        ).onResult(result -> {
            return deliverResult(this, requestId, result);
        }).start();
    }

    // Results of cancelled states or of superseded requests are ignored.
    public final void deliverResultIfCurrent(Outcome4<? extends T> result, int requestId) {
        if (cancelled) return;

        T items = result.getSuccessValue();

        // Example: a load with id 5 followed by a load with id 6 leaves 6 pending, so a late
        // result for 5 is dropped.
        if (pendingRequestId == null || pendingRequestId != requestId) return;

        if ((MainThreadPoster.isMainThread())) {
            applyResult(getRequestCode(), items, result.getException());
        } else {
            MainThreadPoster.getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    applyResult(getRequestCode(), items, result.getException());
                }
            });
        }
    }

    public final void applyResult(int code, T items, Throwable error) {
        // The listener is notified in both branches; a null result resets the value to the default
        // instead of keeping the old one.
        if (items != null) {
            this.value = items;
            source.getListener().onItemChanged(code);
        } else {
            this.value = source.createDefault();
            source.getListener().onItemChanged(code);
        }
    }

    public static Unit deliverResult(ObservableState state, int id, Outcome4 result) {
        (state).deliverResultIfCurrent(result, id);
        return Unit.INSTANCE;
    }
}
